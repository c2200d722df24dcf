/*
 * Stand-in for AndroidX concurrent-futures' CallbackToFutureAdapter.Completer: the writing side of
 * an executors.DelegatingFuture.
 */
package completer;

import executors.DelegatingFuture;

public final class Completer {
    public final DelegatingFuture future = new DelegatingFuture();

    public boolean setException(Throwable throwable) {
        return future.setException(throwable);
    }
}
