/*
 * Keeps the WorkClock passed at construction in a final field for callers to read directly.
 */
package app.tasks;

import work.WorkClock;

/**
 * Holds the clock it was created with.
 */
public final class ClockHolder {

    public final WorkClock clock;

    public ClockHolder(WorkClock clock) {
        this.clock = clock;
    }
}
