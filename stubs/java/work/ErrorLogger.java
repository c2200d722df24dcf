/*
 * Stand-in for the failure reporting the shrunk code reaches through one class: the static log()
 * used for swallowed exceptions (DispatchRunnable kind 18) and the instance report() of a loader
 * callback that failed (TaskRunnable kind 1). Both write the throwable to android.util.Log.
 */
package work;

import android.util.Log;

/**
 * Reports throwables that were caught and not rethrown.
 */
public class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    public ErrorLogger() {
    }

    /**
     * Logs a swallowed throwable at warning level.
     */
    public static void log(Throwable throwable) {
        Log.w(TAG, "Ignored exception", throwable);
    }

    /**
     * Logs a failure at error level.
     */
    public void report(Throwable throwable) {
        Log.e(TAG, "Reported failure", throwable);
    }
}
