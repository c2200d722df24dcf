/*
 * Stand-in for AndroidX activity's OnBackPressedDispatcher, with no callbacks added: it hands the
 * window's back gesture (API 33+) to its fallback, the activity's own back handling.
 */
package activity;

import android.window.OnBackInvokedDispatcher;

public final class BackDispatcher {
    private final Runnable fallback;

    public BackDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void setInvoker(OnBackInvokedDispatcher dispatcher) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, fallback::run);
    }
}
