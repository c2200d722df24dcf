/*
 * Stand-in for Guava's listening executor decorator (MoreExecutors.listeningDecorator): it wraps the
 * ExecutorService that ResultCallable's default kind submits to.
 */
package executors;

import java.util.concurrent.ExecutorService;

public final class DelegatingExecutor {
    public final ExecutorService delegate;

    public DelegatingExecutor(ExecutorService delegate) {
        this.delegate = delegate;
    }
}
