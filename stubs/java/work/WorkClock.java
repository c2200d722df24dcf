/*
 * Stand-in for WorkManager's Clock: the time source of the work runtime. It reads
 * SystemClock.uptimeMillis, the clock a main-looper Handler schedules by, so the period between
 * runs and the Handler's delays are measured on the same clock (under Robolectric, the clock that
 * advancing the main looper moves).
 */
package work;

import android.os.SystemClock;

/**
 * Tells the current time for scheduling work.
 */
public final class WorkClock {

    public WorkClock() {
    }

    /**
     * @return milliseconds since boot, not counting deep sleep ({@link SystemClock#uptimeMillis()})
     */
    public long now() {
        return SystemClock.uptimeMillis();
    }
}
