/*
 * Stand-in for WorkManager's NetworkType: the kind of network a work request needs.
 */
package androidx.work;

/**
 * Network requirement of a work request.
 */
public enum NetworkType {
    /** Runs without regard to the network. */
    NOT_REQUIRED,
    /** Needs a connected network. */
    CONNECTED
}
