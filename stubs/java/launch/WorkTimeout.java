/*
 * Stand-in for AndroidX work's work timeout tracker: each tracked run gets a delayed task on a
 * Handler; if it is not untracked in time, DispatchRunnable kind 2 asks the launcher to stop it
 * with reason 3 (timed out).
 */
package launch;

import android.os.Handler;

import app.tasks.DispatchRunnable;
import app.tasks.WorkToken;

import java.util.HashMap;
import java.util.Map;

/**
 * Stops work that runs longer than the timeout.
 */
public final class WorkTimeout {
    /**
     * What can stop a running piece of work.
     */
    public interface Launcher {
        void stopWork(WorkToken token, int reason);
    }

    public final Launcher launcher;

    private final Handler handler;
    private final long timeoutMillis;
    private final Object lock = new Object();
    private final Map<WorkToken, Runnable> tracked = new HashMap<>();

    public WorkTimeout(Launcher launcher, Handler handler, long timeoutMillis) {
        this.launcher = launcher;
        this.handler = handler;
        this.timeoutMillis = timeoutMillis;
    }

    public void track(final WorkToken token) {
        final DispatchRunnable stop = new DispatchRunnable(this, 2, token);
        Runnable timeout = new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    if (tracked.get(token) != this) {
                        return;
                    }
                    tracked.remove(token);
                }
                stop.run();
            }
        };
        Runnable previous;
        synchronized (lock) {
            previous = tracked.put(token, timeout);
        }
        if (previous != null) {
            handler.removeCallbacks(previous);
        }
        handler.postDelayed(timeout, timeoutMillis);
    }

    public void untrack(WorkToken token) {
        Runnable timeout;
        synchronized (lock) {
            timeout = tracked.remove(token);
        }
        if (timeout != null) {
            handler.removeCallbacks(timeout);
        }
    }
}
