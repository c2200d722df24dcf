/*
 * Stand-in for AndroidX activity's OnBackPressedDispatcher: it runs the newest back callback, or
 * the fallback (the activity's own back handling) when there is none. From API 33 it is hooked to
 * the window's OnBackInvokedDispatcher so the system back gesture reaches it.
 */
package activity;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.ArrayDeque;

/**
 * Dispatches back presses to the most recently added callback.
 */
public final class BackDispatcher {
    private final Runnable fallback;
    private final ArrayDeque<Runnable> callbacks = new ArrayDeque<>();
    private OnBackInvokedDispatcher invoker;
    private OnBackInvokedCallback registered;

    public BackDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public synchronized void addCallback(Runnable callback) {
        callbacks.addLast(callback);
    }

    public synchronized boolean removeCallback(Runnable callback) {
        return callbacks.remove(callback);
    }

    /** Runs the newest callback, else the fallback. */
    public void onBackPressed() {
        Runnable target;
        synchronized (this) {
            target = callbacks.peekLast();
        }
        if (target != null) {
            target.run();
        } else if (fallback != null) {
            fallback.run();
        }
    }

    /** Registers with the window's dispatcher (API 33+), replacing an earlier registration. */
    public void setInvoker(OnBackInvokedDispatcher dispatcher) {
        if (Build.VERSION.SDK_INT < 33) {
            return;
        }
        synchronized (this) {
            if (invoker != null && registered != null) {
                invoker.unregisterOnBackInvokedCallback(registered);
            }
            invoker = dispatcher;
            registered = null;
            if (dispatcher != null) {
                registered = this::onBackPressed;
                dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, registered);
            }
        }
    }
}
