/*
 * Stand-in for Firebase's event Publisher type.
 */
package W1;

public interface a_2 {
}
