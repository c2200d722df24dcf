/*
 * Stand-in for the listening executor decorator of Guava/AndroidX (MoreExecutors.listeningDecorator):
 * it submits a callable to the wrapped ExecutorService, delegate, and hands back a listenable
 * future for its result. The submission itself is ResultCallable's default kind, which wraps the
 * callable in a kind 8 DispatchRunnable that fills the completer's future.
 */
package executors;

import app.tasks.ResultCallable;

import completer.Completer;

import futures.ListenableResult;

import settable.CancelledMarker;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Runs callables on {@link #delegate} and reports them through listenable futures.
 */
public final class DelegatingExecutor {
    /**
     * The executor that runs the submitted work.
     */
    public final ExecutorService delegate;

    public DelegatingExecutor(ExecutorService delegate) {
        if (delegate == null) {
            throw new NullPointerException("delegate");
        }
        this.delegate = delegate;
    }

    /**
     * Runs the callable on the delegate. Cancelling the returned future cancels the delegate's
     * task too (with interruption when asked for).
     *
     * @return a future completed with the callable's result or failure
     */
    public ListenableResult submit(Callable callable) {
        final Completer completer = new Completer();
        final Future task = (Future) new ResultCallable(this, callable, completer, 1).call();
        final DelegatingFuture future = completer.future;
        future.addListener(new Runnable() {
            @Override
            public void run() {
                if (future.isCancelled()) {
                    task.cancel(((CancelledMarker) future.value).wasInterrupted);
                }
            }
        }, Runnable::run);
        return future;
    }
}
