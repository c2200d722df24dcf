/*
 * Stand-in for WorkManager's NetworkType: the kind of network a work request needs.
 */
package androidx.work;

public enum NetworkType {
    NOT_REQUIRED,
    CONNECTED
}
