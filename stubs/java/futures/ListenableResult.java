/*
 * Stand-in for Guava's ListenableFuture: a Future that runs listeners once it is done.
 */
package futures;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableResult extends Future {
    /** Runs the listener on the executor once this future is done (at once when it is). */
    void addListener(Runnable listener, Executor executor);
}
