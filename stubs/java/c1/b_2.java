/*
 * Stand-in for the Factory of datatransport's generated code: supplies a value.
 */
package c1;

public interface b_2 {
    Object get();
}
