/*
 * Stand-in for datatransport's SynchronizationGuard: runs a section of work while holding the
 * store's lock, so the section's reads and writes are not interleaved with another section's.
 */
package sync;

/**
 * Runs critical sections one at a time.
 */
public interface SyncGuard {

    /** Runs the section under the guard's lock and returns what it returns. */
    Object runCriticalSection(Section section);

    /**
     * A piece of work run under the guard.
     */
    interface Section {

        Object execute();
    }
}
