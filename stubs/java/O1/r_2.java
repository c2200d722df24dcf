/*
 * Stand-in for the event publisher that Firebase's restricted container hands to a component that
 * declares events. The project only creates it.
 */
package O1;

/**
 * The publisher handed out for a W1.a_2 request.
 */
public final class r_2 implements W1.a_2 {

    public r_2() {
    }
}
