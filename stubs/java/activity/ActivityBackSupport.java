/*
 * Stand-in for AndroidX activity's ComponentActivity back-invoker hookup (DispatchRunnable kind 11):
 * from API 33 it connects the back dispatcher to the window's OnBackInvokedDispatcher.
 */
package activity;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;

public abstract class ActivityBackSupport {
    public static void addObserverForBackInvoker(FragmentActivity activity, BackDispatcher dispatcher) {
        if (Build.VERSION.SDK_INT >= 33) {
            dispatcher.setInvoker(activity.getOnBackInvokedDispatcher());
        }
    }
}
