/*
 * Stand-in for AndroidX activity's ComponentActivity back-invoker hookup: DispatchRunnable kind 11
 * calls it to connect an activity's back dispatcher to the window's OnBackInvokedDispatcher
 * (API 33 and above; older versions deliver back presses through onBackPressed instead).
 */
package activity;

import android.os.Build;

import androidx.fragment.app.y_2;

/**
 * Static glue between an activity and its BackDispatcher.
 */
public abstract class ActivityBackSupport {
    private ActivityBackSupport() {
    }

    public static void _access$addObserverForBackInvoker(y_2 activity, BackDispatcher dispatcher) {
        if (Build.VERSION.SDK_INT >= 33) {
            dispatcher.setInvoker(activity.getOnBackInvokedDispatcher());
        }
    }
}
