/*
 * Stand-in for AndroidX emoji2's font-request loader: it asks a font provider for the emoji font
 * through the platform FontsContract (API 26 and above) on its executor and tells a LoaderCallback
 * the outcome. TaskRunnable kind 1 sets the executor under lock before calling load().
 */
package fontload;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.provider.FontRequest;
import android.provider.FontsContract;

import java.util.concurrent.Executor;

/**
 * Loads the emoji font from one provider.
 */
public final class FontMetadataLoader {
    private static final String EMOJI_FONT_QUERY = "emojicompat-emoji-font";

    public final Object lock = new Object();

    /** Where the fetch runs; guarded by lock. Null runs it on a new thread. */
    public Executor executor;

    private final Context context;
    private final String providerAuthority;
    private final String providerPackage;

    public FontMetadataLoader(Context context, String providerAuthority, String providerPackage) {
        this.context = context;
        this.providerAuthority = providerAuthority;
        this.providerPackage = providerPackage;
    }

    /** Fetches the font on the executor; the callback gets the Typeface or the failure. */
    public void load(final LoaderCallback callback) {
        Executor target;
        synchronized (lock) {
            target = executor;
        }
        Runnable fetch = () -> {
            Typeface typeface;
            try {
                typeface = fetchTypeface();
            } catch (Throwable th) {
                callback.onFailed(th);
                return;
            }
            callback.onLoaded(typeface);
        };
        if (target == null) {
            new Thread(fetch, "emoji-font-load").start();
        } else {
            target.execute(fetch);
        }
    }

    private Typeface fetchTypeface() throws Exception {
        if (Build.VERSION.SDK_INT < 26) {
            throw new UnsupportedOperationException("Downloadable fonts need API 26");
        }
        FontRequest request = new FontRequest(providerAuthority, providerPackage, EMOJI_FONT_QUERY);
        FontsContract.FontFamilyResult result = FontsContract.fetchFonts(context, null, request);
        if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("Font provider answered status " + result.getStatusCode());
        }
        FontsContract.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("Font provider returned no font");
        }
        if (fonts[0].getResultCode() != FontsContract.Columns.RESULT_CODE_OK) {
            throw new RuntimeException("Font provider result code " + fonts[0].getResultCode());
        }
        Typeface typeface = FontsContract.buildTypeface(context, null, fonts);
        if (typeface == null) {
            throw new RuntimeException("Font could not be built");
        }
        return typeface;
    }
}
