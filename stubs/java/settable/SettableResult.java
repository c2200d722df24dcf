/*
 * Stand-in for AndroidX concurrent-futures' ResolvableFuture (WorkManager's SettableFuture): a
 * future completed from outside with set, setException or setFuture.
 */
package settable;

import resolvable.ResolvableSupport;

public final class SettableResult extends ResolvableSupport {
    private SettableResult() {
    }

    public static SettableResult create() {
        return new SettableResult();
    }
}
