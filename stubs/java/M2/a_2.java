/*
 * Stand-in for the javax-style Provider that the datatransport runtime's factories take: supplies
 * a value on request.
 */
package M2;

/**
 * Supplies a value.
 */
public interface a_2 {

    /** Returns the value. */
    Object get();
}
