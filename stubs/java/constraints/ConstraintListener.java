/*
 * Stand-in for AndroidX work's constraint listener: told each new state of a tracked constraint.
 */
package constraints;

public interface ConstraintListener {
    void onConstraintChanged(Object newValue);
}
