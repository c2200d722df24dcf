/*
 * Stand-in for AndroidX emoji2's background font loader: the context that TaskRunnable kind 1
 * builds the default font config from.
 */
package emoji;

import android.content.Context;

public final class FontLoader {
    public final Object context;

    public FontLoader(Context context) {
        this.context = context.getApplicationContext();
    }
}
