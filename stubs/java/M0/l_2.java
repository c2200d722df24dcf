/*
 * Stand-in for the datatransport runtime's own Provider: supplies a value.
 */
package M0;

public interface l_2 {
    Object get();
}
