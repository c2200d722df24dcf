/*
 * Stand-in for AndroidX emoji2's background font loader: it keeps the context the emoji font is
 * looked up from. TaskRunnable kind 1 (first = a FontLoader) reads that context to build the
 * default font config.
 */
package emoji;

import android.content.Context;

/**
 * Holds the context an emoji font load starts from.
 */
public final class FontLoader {
    /** The application context; TaskRunnable casts it to Context. */
    public final Object context;

    public FontLoader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
