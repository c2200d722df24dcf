/*
 * Stand-in for the Cancellation object of AndroidX concurrent-futures' AbstractResolvableFuture:
 * what a cancelled future keeps in its value slot.
 */
package settable;

public final class CancelledMarker {
    public final boolean wasInterrupted;

    public CancelledMarker(boolean wasInterrupted) {
        this.wasInterrupted = wasInterrupted;
    }
}
