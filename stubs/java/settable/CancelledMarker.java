/*
 * Stand-in for the "Cancellation" value object of AndroidX concurrent-futures' AbstractResolvableFuture:
 * the object a cancelled future keeps in its value slot. DispatchRunnable kinds 1 and 4 test a
 * future's value with instanceof against it.
 */
package settable;

/**
 * Marks a future as cancelled; stored in {@code ResolvableSupport.value}.
 */
public final class CancelledMarker {
    /**
     * Whether the cancel call allowed interrupting the running task.
     */
    public final boolean wasInterrupted;

    public CancelledMarker(boolean wasInterrupted) {
        this.wasInterrupted = wasInterrupted;
    }

    @Override
    public String toString() {
        return "cancelled" + (wasInterrupted ? " (interrupted)" : "");
    }
}
