/*
 * Stand-in for the future that AndroidX concurrent-futures' CallbackToFutureAdapter hands out (its
 * SafeFuture): the future side of a completer.Completer. DispatchRunnable kind 8 fills it through
 * ResolvableSupport.ATOMIC_HELPER and complete(); Completer fails it through setException.
 */
package executors;

import resolvable.ResolvableSupport;

/**
 * The future completed through a {@link completer.Completer}.
 */
public final class DelegatingFuture extends ResolvableSupport {

    public DelegatingFuture() {
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
