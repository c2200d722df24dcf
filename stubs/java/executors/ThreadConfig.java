/*
 * Stand-in for the custom thread factory of Firebase/AndroidX executors (priority plus an optional
 * StrictMode policy per thread). Each thread it makes runs its task through a kind 7
 * DispatchRunnable, which applies priority and threadPolicy before the task starts.
 */
package executors;

import android.os.StrictMode;

import app.tasks.DispatchRunnable;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes named threads that run with a given priority and StrictMode thread policy.
 */
public final class ThreadConfig implements ThreadFactory {
    /**
     * A android.os.Process thread priority, applied on the new thread.
     */
    public final int priority;

    /**
     * The policy set on the new thread; null leaves the thread's policy as it is.
     */
    public final StrictMode.ThreadPolicy threadPolicy;

    private final String namePrefix;

    private final AtomicInteger count = new AtomicInteger();

    public ThreadConfig(String namePrefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(new DispatchRunnable(this, 7, runnable), namePrefix + " Thread #" + count.getAndIncrement());
    }
}
