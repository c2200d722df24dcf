/*
 * Stand-in for AndroidX concurrent-futures' AbstractResolvableFuture: the outcome sits in the
 * volatile slot "value", written once by compare-and-set. null is pending, NULL_VALUE a null result,
 * a CancelledMarker cancellation, a Failure an exception, a Delegation a followed future (setFuture).
 */
package resolvable;

import futures.ListenableResult;

import settable.CancelledMarker;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ResolvableSupport implements ListenableResult {
    public static final Object NULL_VALUE = new Object();

    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();

    public volatile Object value;

    /** Each entry is {Runnable, Executor}; null once complete() ran. Guarded by this. */
    private ArrayList<Object[]> listeners = new ArrayList<>();

    public static final class AtomicHelper {
        private static final AtomicReferenceFieldUpdater<ResolvableSupport, Object> VALUE =
                AtomicReferenceFieldUpdater.newUpdater(ResolvableSupport.class, Object.class, "value");

        public boolean casValue(ResolvableSupport future, Object expect, Object update) {
            return VALUE.compareAndSet(future, expect, update);
        }
    }

    private static final class Failure {
        final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    private static final class Delegation {
        final Future source;

        Delegation(Future source) {
            this.source = source;
        }
    }

    /** Wakes the waiters and runs the listeners; called once the slot is filled. */
    public static void complete(ResolvableSupport future) {
        ArrayList<Object[]> toRun;
        synchronized (future) {
            toRun = future.listeners;
            future.listeners = null;
            future.notifyAll();
        }
        // In this stub, if a listener's executor throws a RuntimeException, this loop stops and
        // the exception reaches the caller that completed the future. AbstractResolvableFuture
        // instead logs the exception and runs the remaining listeners.
        for (Object[] entry : toRun) {
            ((Executor) entry[1]).execute((Runnable) entry[0]);
        }
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // This stub queues a null listener or executor without a check. AbstractResolvableFuture
        // throws NullPointerException for either at once.
        synchronized (this) {
            if (listeners != null) {
                listeners.add(new Object[] {listener, executor});
                return;
            }
        }
        executor.execute(listener);
    }

    private boolean resolve(Object expect, Object outcome) {
        if (!ATOMIC_HELPER.casValue(this, expect, outcome)) {
            return false;
        }
        complete(this);
        return true;
    }

    public boolean set(Object result) {
        return resolve(null, result == null ? NULL_VALUE : result);
    }

    public boolean setException(Throwable throwable) {
        return resolve(null, new Failure(throwable));
    }

    /** Follows the other future: completes as it does, and cancelling this cancels it. */
    public boolean setFuture(ListenableResult future) {
        Delegation delegation = new Delegation(future);
        if (!ATOMIC_HELPER.casValue(this, null, delegation)) {
            return false;
        }
        future.addListener(() -> resolve(delegation, outcomeOf(future)), Runnable::run);
        return true;
    }

    /** The outcome of a finished future, in the slot's encoding. */
    private static Object outcomeOf(Future source) {
        try {
            Object result = source.get();
            return result == null ? NULL_VALUE : result;
        } catch (ExecutionException e) {
            return new Failure(e.getCause());
        } catch (CancellationException e) {
            return new CancelledMarker(false);
        } catch (Exception e) {
            return new Failure(e);
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        while (true) {
            Object current = value;
            if (current != null && !(current instanceof Delegation)) {
                return false;
            }
            if (resolve(current, new CancelledMarker(mayInterruptIfRunning))) {
                if (current != null) {
                    ((Delegation) current).source.cancel(mayInterruptIfRunning);
                }
                return true;
            }
        }
    }

    @Override
    public boolean isCancelled() {
        return value instanceof CancelledMarker;
    }

    @Override
    public boolean isDone() {
        Object current = value;
        return current != null && !(current instanceof Delegation);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (!isDone()) {
                wait();
            }
        }
        return report(value);
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (!isDone()) {
                long remaining = deadline - System.nanoTime();
                if (remaining <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, remaining);
            }
        }
        return report(value);
    }

    private static Object report(Object outcome) throws ExecutionException {
        if (outcome instanceof CancelledMarker) {
            // This stub throws a CancellationException with no message or cause.
            // AbstractResolvableFuture gives the message "Task was cancelled." and attaches a
            // cause.
            throw new CancellationException();
        }
        if (outcome instanceof Failure) {
            throw new ExecutionException(((Failure) outcome).exception);
        }
        return outcome == NULL_VALUE ? null : outcome;
    }
}
