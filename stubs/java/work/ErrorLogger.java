/*
 * Stand-in for the shrunk code's failure reporting: static log() for swallowed exceptions
 * (DispatchRunnable kind 18) and report() for failed loads; both write to android.util.Log.
 */
package work;

import android.util.Log;

public class ErrorLogger {
    public static void log(Throwable throwable) {
        Log.w("ErrorLogger", "Ignored exception", throwable);
    }

    public void report(Throwable throwable) {
        Log.e("ErrorLogger", "Reported failure", throwable);
    }
}
