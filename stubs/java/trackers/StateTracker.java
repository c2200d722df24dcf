/*
 * Stand-in for AndroidX work's ConstraintTracker: the latest state of one constraint, which
 * DispatchRunnable kind 3 hands to the listeners.
 */
package trackers;

public class StateTracker {
    public volatile Object currentState;
}
