/*
 * Stand-in for the datatransport runtime's own Provider type: supplies a value on request.
 */
package M0;

/**
 * Supplies a value.
 */
public interface l_2 {

    /** Returns the value. */
    Object get();
}
