/*
 * Stand-in for WorkManager's Clock: SystemClock.uptimeMillis, the clock main-looper Handlers use.
 */
package work;

import android.os.SystemClock;

public final class WorkClock {
    public long now() {
        return SystemClock.uptimeMillis();
    }
}
