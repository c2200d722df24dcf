/*
 * Stand-in for Firebase's component Provider: supplies a value.
 */
package Z1;

public interface a_2 {
    Object get();
}
