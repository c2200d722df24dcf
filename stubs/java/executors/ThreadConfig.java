/*
 * Stand-in for the thread settings of Firebase's custom thread factory: the priority and optional
 * StrictMode policy that DispatchRunnable kind 7 applies before running a task.
 */
package executors;

import android.os.StrictMode;

public final class ThreadConfig {
    public final int priority;

    public final StrictMode.ThreadPolicy threadPolicy;

    public ThreadConfig(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
