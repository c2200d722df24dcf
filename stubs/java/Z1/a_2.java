/*
 * Stand-in for Firebase's component Provider: supplies a value on request.
 */
package Z1;

/**
 * Supplies a value.
 */
public interface a_2 {

    /** Returns the value. */
    Object get();
}
