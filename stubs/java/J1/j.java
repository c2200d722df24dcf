/*
 * Stand-in for Google Play services' TaskExecutors: holds the executor that runs task listeners on
 * the main thread.
 */
package J1;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Holder of the main-thread executor.
 */
public final class j {

    /** Posts each command to the main Looper. */
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);

    private j() {
    }
}
