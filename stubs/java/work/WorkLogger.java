/*
 * Stand-in for WorkManager's Logger: one shared logger whose debug lines go to android.util.Log.
 */
package work;

import android.util.Log;

/**
 * Writes the work runtime's log lines.
 */
public final class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    private WorkLogger() {
    }

    /**
     * @return the shared logger
     */
    public static WorkLogger get() {
        return INSTANCE;
    }

    /**
     * Logs the message at debug level under the tag.
     */
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
