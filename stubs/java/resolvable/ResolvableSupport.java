/*
 * Stand-in for AndroidX concurrent-futures' AbstractResolvableFuture: a future whose outcome is held
 * in one volatile slot, "value", that is written once by compare-and-set. null means pending;
 * NULL_VALUE stands for a null result; a CancelledMarker for cancellation; a private Failure for
 * an exception; and a private Delegation while the future follows another one (setFuture).
 * DispatchRunnable kind 8 writes the slot itself through ATOMIC_HELPER and then calls complete(),
 * which wakes the waiters and runs the listeners.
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
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base of the settable futures: one value slot, waiters and listeners.
 */
public abstract class ResolvableSupport implements ListenableResult {
    /**
     * Stored in {@link #value} for a future that completed with null, because null means pending.
     */
    public static final Object NULL_VALUE = new Object();

    /**
     * The compare-and-set used for every write of {@link #value}.
     */
    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();

    private static final Logger LOG = Logger.getLogger(ResolvableSupport.class.getName());

    /**
     * The outcome slot; see the class comment for its encodings.
     */
    public volatile Object value;

    /**
     * Listeners waiting for completion, each as {Runnable, Executor}; null once complete() ran.
     * Guarded by this.
     */
    private ArrayList<Object[]> listeners = new ArrayList<>();

    protected ResolvableSupport() {
    }

    /**
     * Compare-and-set access to {@link ResolvableSupport#value}.
     */
    public static final class AtomicHelper {
        private static final AtomicReferenceFieldUpdater<ResolvableSupport, Object> VALUE =
                AtomicReferenceFieldUpdater.newUpdater(ResolvableSupport.class, Object.class, "value");

        AtomicHelper() {
        }

        /**
         * Sets the future's value to update if it is currently expect (compared by identity).
         */
        public boolean casValue(ResolvableSupport future, Object expect, Object update) {
            return VALUE.compareAndSet(future, expect, update);
        }
    }

    /** The outcome of a future that failed. */
    private static final class Failure {
        final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    /** Kept in the value slot while the future follows another one; runs when that one is done. */
    private static final class Delegation implements Runnable {
        final ResolvableSupport owner;
        final Future source;

        Delegation(ResolvableSupport owner, Future source) {
            this.owner = owner;
            this.source = source;
        }

        @Override
        public void run() {
            if (owner.value != this) {
                return;
            }
            if (ATOMIC_HELPER.casValue(owner, this, outcomeOf(source))) {
                complete(owner);
            }
        }
    }

    /**
     * Wakes every thread blocked in get() and runs the registered listeners. Called once, after
     * the value slot has been filled.
     */
    public static void complete(ResolvableSupport future) {
        ArrayList<Object[]> toRun;
        synchronized (future) {
            toRun = future.listeners;
            future.listeners = null;
            future.notifyAll();
        }
        if (toRun != null) {
            for (Object[] entry : toRun) {
                execute((Runnable) entry[0], (Executor) entry[1]);
            }
        }
    }

    private static void execute(Runnable listener, Executor executor) {
        try {
            executor.execute(listener);
        } catch (RuntimeException e) {
            // A rejecting executor must not stop the other listeners.
            LOG.log(Level.SEVERE, "RuntimeException while executing runnable " + listener + " with executor " + executor, e);
        }
    }

    /** Reads the outcome of a finished future into the encoding of the value slot. */
    private static Object outcomeOf(Future source) {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    Object result = source.get();
                    return result == null ? NULL_VALUE : result;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } catch (ExecutionException e) {
            return new Failure(e.getCause() == null ? e : e.getCause());
        } catch (CancellationException e) {
            return new CancelledMarker(false);
        } catch (RuntimeException | Error e) {
            return new Failure(e);
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        if (listener == null || executor == null) {
            throw new NullPointerException(listener == null ? "listener" : "executor");
        }
        synchronized (this) {
            if (listeners != null) {
                listeners.add(new Object[] {listener, executor});
                return;
            }
        }
        execute(listener, executor);
    }

    /**
     * Completes the future with the value (null is allowed).
     *
     * @return false when the future was already completed, cancelled or delegating
     */
    protected boolean set(Object result) {
        if (ATOMIC_HELPER.casValue(this, null, result == null ? NULL_VALUE : result)) {
            complete(this);
            return true;
        }
        return false;
    }

    /**
     * Fails the future with the throwable; get() then throws an ExecutionException around it.
     *
     * @return false when the future was already completed, cancelled or delegating
     */
    protected boolean setException(Throwable throwable) {
        if (throwable == null) {
            throw new NullPointerException("throwable");
        }
        if (ATOMIC_HELPER.casValue(this, null, new Failure(throwable))) {
            complete(this);
            return true;
        }
        return false;
    }

    /**
     * Makes this future follow another one: it completes with the other's outcome, and cancelling
     * this one cancels the other.
     *
     * @return false when this future was already completed, cancelled or delegating
     */
    protected boolean setFuture(ListenableResult future) {
        if (future == null) {
            throw new NullPointerException("future");
        }
        if (future.isDone()) {
            if (ATOMIC_HELPER.casValue(this, null, outcomeOf(future))) {
                complete(this);
                return true;
            }
        } else {
            Delegation delegation = new Delegation(this, future);
            if (ATOMIC_HELPER.casValue(this, null, delegation)) {
                future.addListener(delegation, Runnable::run);
                return true;
            }
        }
        Object current = value;
        if (current instanceof CancelledMarker) {
            // Already cancelled: the offered future is cancelled the same way.
            future.cancel(((CancelledMarker) current).wasInterrupted);
        }
        return false;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        while (true) {
            Object current = value;
            if (current != null && !(current instanceof Delegation)) {
                return false;
            }
            if (ATOMIC_HELPER.casValue(this, current, new CancelledMarker(mayInterruptIfRunning))) {
                complete(this);
                if (current instanceof Delegation) {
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
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        synchronized (this) {
            while (!isDone()) {
                wait();
            }
        }
        return report(value);
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (!isDone()) {
                long remaining = deadline - System.nanoTime();
                if (remaining <= 0) {
                    throw new TimeoutException("Waited " + timeout + " " + unit.toString().toLowerCase() + " for " + this);
                }
                TimeUnit.NANOSECONDS.timedWait(this, remaining);
            }
        }
        return report(value);
    }

    private static Object report(Object outcome) throws ExecutionException {
        if (outcome instanceof CancelledMarker) {
            throw new CancellationException("Task was cancelled.");
        }
        if (outcome instanceof Failure) {
            throw new ExecutionException(((Failure) outcome).exception);
        }
        return outcome == NULL_VALUE ? null : outcome;
    }

    @Override
    public String toString() {
        Object current = value;
        String state;
        if (current == null) {
            state = "PENDING";
        } else if (current instanceof Delegation) {
            state = "PENDING, following " + ((Delegation) current).source;
        } else if (current instanceof CancelledMarker) {
            state = "CANCELLED";
        } else if (current instanceof Failure) {
            state = "FAILURE, cause=[" + ((Failure) current).exception + "]";
        } else {
            state = "SUCCESS, result=[" + (current == NULL_VALUE ? null : current) + "]";
        }
        return getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(this)) + "[status=" + state + "]";
    }
}
