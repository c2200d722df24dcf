/*
 * Stand-in for WorkManager's Configuration together with its task executor: where workers run,
 * how work gets back to the main thread, the clock, and how many items one scheduling pass hands
 * to the schedulers.
 */
package work;

import java.util.concurrent.Executor;

/**
 * The settings the work runtime reads.
 */
public final class WorkConfig {
    /**
     * Runs each WorkerRunner (the worker's doWork).
     */
    public final Executor executor;

    /**
     * Runs a task on the main thread (the processor's future listeners, the execution notifier).
     */
    public final Executor mainThreadExecutor;

    public final WorkClock clock;

    /**
     * The most work items one SchedulerUtils.schedule pass hands to the schedulers.
     */
    public final int maxSchedulerLimit;

    public WorkConfig(Executor executor, Executor mainThreadExecutor, WorkClock clock, int maxSchedulerLimit) {
        this.executor = executor;
        this.mainThreadExecutor = mainThreadExecutor;
        this.clock = clock;
        this.maxSchedulerLimit = maxSchedulerLimit;
    }
}
