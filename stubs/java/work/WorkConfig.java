/*
 * Stand-in for WorkManager's Configuration and task executor: where workers run, how work gets to
 * the main thread, the clock, and the most items one scheduling pass hands on.
 */
package work;

import java.util.concurrent.Executor;

public final class WorkConfig {
    public final Executor executor;

    public final Executor mainThreadExecutor;

    public final WorkClock clock;

    public final int maxSchedulerLimit;

    public WorkConfig(Executor executor, Executor mainThreadExecutor, WorkClock clock, int maxSchedulerLimit) {
        this.executor = executor;
        this.mainThreadExecutor = mainThreadExecutor;
        this.clock = clock;
        this.maxSchedulerLimit = maxSchedulerLimit;
    }
}
