/*
 * Stand-in for AppCompat's text view helper: it applies a (possibly late-loaded) typeface to the
 * TextView it serves. DispatchRunnable's default case calls applyTypeface.
 */
package widget;

import android.graphics.Typeface;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Applies typefaces to one TextView, without keeping the view alive.
 */
public final class TextHelper {
    private final WeakReference<TextView> view;

    public TextHelper(TextView view) {
        this.view = new WeakReference<>(view);
    }

    /** Sets the typeface on the view when the view still exists; otherwise does nothing. */
    public void applyTypeface(Typeface typeface) {
        TextView textView = view.get();
        if (textView != null) {
            textView.setTypeface(typeface);
        }
    }
}
