/*
 * Stand-in for Firebase's event Publisher type. The project uses it only as the class a component
 * may request when it declares events.
 */
package W1;

/**
 * Publishes a component's events.
 */
public interface a_2 {
}
