/*
 * Stand-in for AndroidX work's foreground-info step: before a worker runs, its foreground info is
 * asked for on the given (main-thread) executor. DispatchRunnable kind 4 chains a settable future to
 * worker.foregroundInfoAsync() unless this step's own future was cancelled; when that future
 * finishes, this step's future completes the same way.
 */
package runnables;

import androidx.work.ListenableWorker;

import app.tasks.DispatchRunnable;

import settable.SettableResult;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Fetches a worker's foreground info on an executor; {@link #future} tells when it is done.
 */
public final class ForegroundRunnable implements Runnable {
    public final SettableResult future = SettableResult.create();

    public final ListenableWorker worker;

    private final Executor executor;

    public ForegroundRunnable(ListenableWorker worker, Executor executor) {
        this.worker = worker;
        this.executor = executor;
    }

    @Override
    public void run() {
        final SettableResult foregroundFuture = SettableResult.create();
        executor.execute(new DispatchRunnable(this, 4, foregroundFuture));
        foregroundFuture.addListener(() -> {
            try {
                future.set(foregroundFuture.get());
            } catch (CancellationException e) {
                future.cancel(false);
            } catch (ExecutionException e) {
                future.setException(e.getCause() != null ? e.getCause() : e);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                future.setException(e);
            }
        }, executor);
    }
}
