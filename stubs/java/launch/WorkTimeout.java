/*
 * Stand-in for AndroidX work's WorkTimer: on a timeout DispatchRunnable kind 2 asks its launcher to
 * stop the work with reason 3 (timed out).
 */
package launch;

import app.tasks.WorkToken;

public final class WorkTimeout {
    public interface Launcher {
        void stopWork(WorkToken token, int reason);
    }

    public final Launcher launcher;

    public WorkTimeout(Launcher launcher) {
        this.launcher = launcher;
    }
}
