/*
 * Stand-in for AndroidX emoji2's FontRequestMetadataLoader: on its executor (set by TaskRunnable
 * kind 1 under lock) it fetches the emoji font from a provider through FontsContract.
 */
package fontload;

import android.content.Context;
import android.graphics.Typeface;
import android.provider.FontRequest;
import android.provider.FontsContract;

import java.util.concurrent.Executor;

/**
 * Fetches the emoji font on executor, which must be set first; emoji2's loader instead makes its
 * own background executor when none is set.
 */
public final class FontMetadataLoader {
    public final Object lock = new Object();

    public Executor executor;

    private final Context context;
    private final FontRequest request;

    public FontMetadataLoader(Context context, String providerAuthority, String providerPackage) {
        this.context = context;
        this.request = new FontRequest(providerAuthority, providerPackage, "emojicompat-emoji-font");
    }

    public void load(LoaderCallback callback) {
        executor.execute(() -> {
            Typeface typeface;
            try {
                typeface = FontsContract.buildTypeface(context, null, FontsContract.fetchFonts(context, null, request).getFonts());
                if (typeface == null) {
                    throw new RuntimeException("No emoji font from " + request.getProviderAuthority());
                }
            } catch (Throwable th) {
                callback.onFailed(th);
                return;
            }
            callback.onLoaded(typeface);
        });
    }
}
