/*
 * Stand-in for AndroidX work's constraint listener: told each new state of a tracked constraint
 * (DispatchRunnable kind 3, StateTracker).
 */
package constraints;

/**
 * Receives constraint state changes.
 */
public interface ConstraintListener {
    void onConstraintChanged(Object newValue);
}
