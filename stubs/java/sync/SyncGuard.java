/*
 * Stand-in for datatransport's SynchronizationGuard: runs a section of work under the store's lock.
 */
package sync;

public interface SyncGuard {
    Object runCriticalSection(Section section);

    interface Section {
        Object execute();
    }
}
