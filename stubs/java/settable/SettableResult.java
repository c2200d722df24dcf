/*
 * Stand-in for AndroidX concurrent-futures' ResolvableFuture (WorkManager's SettableFuture): a
 * future completed from outside with set, setException or setFuture. WorkerRunner's resultFuture
 * and the worker futures of DispatchRunnable kinds 4 and 9 are of this type.
 */
package settable;

import futures.ListenableResult;

import resolvable.ResolvableSupport;

/**
 * A future that its owner completes by hand.
 */
public final class SettableResult extends ResolvableSupport {

    private SettableResult() {
    }

    /**
     * Makes a new pending future.
     */
    public static SettableResult create() {
        return new SettableResult();
    }

    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    public boolean setFuture(ListenableResult future) {
        return super.setFuture(future);
    }
}
