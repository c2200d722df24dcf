/*
 * Stand-in for the event Publisher that Firebase's restricted container hands to a component that
 * declares events.
 */
package O1;

public final class r_2 implements W1.a_2 {
}
