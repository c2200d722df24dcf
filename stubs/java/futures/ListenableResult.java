/*
 * Stand-in for Guava's ListenableFuture as AndroidX WorkManager and concurrent-futures use it: a
 * Future that can also run listeners once it is done. The project's work runtime (Processor,
 * TaskRunnable, DispatchRunnable) only needs addListener on top of java.util.concurrent.Future.
 */
package futures;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A future whose completion can be observed through listeners.
 */
public interface ListenableResult extends Future {

    /**
     * Runs the listener on the executor once this future is done (at once when it already is).
     * Each listener runs exactly once.
     *
     * @param listener the code to run after completion
     * @param executor where the listener runs
     */
    void addListener(Runnable listener, Executor executor);
}
