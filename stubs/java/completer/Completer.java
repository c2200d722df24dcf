/*
 * Stand-in for AndroidX concurrent-futures' CallbackToFutureAdapter.Completer: the writing side of
 * an executors.DelegatingFuture. DispatchRunnable kind 8 sets the future's value directly and fails
 * it through setException.
 */
package completer;

import executors.DelegatingFuture;

/**
 * Completes one {@link DelegatingFuture}.
 */
public final class Completer {
    /**
     * The future this completer resolves.
     */
    public final DelegatingFuture future = new DelegatingFuture();

    public Completer() {
    }

    /**
     * Fails the future with the throwable.
     *
     * @return false when the future was already done
     */
    public boolean setException(Throwable throwable) {
        return future.setException(throwable);
    }
}
