/*
 * Stand-in for Firebase's ComponentContainer: the ways a component may ask for what it depends on,
 * directly, as a set, or through providers.
 */
package O1;

import java.util.Set;

/**
 * Answers dependency requests by class or by qualified type.
 */
public interface b_2 {

    /** The instance of a type. */
    Object a(Class cls);

    /** Every instance of a set dependency. */
    Set b(q_2 qualified);

    /** The instance of a qualified type. */
    Object c(q_2 qualified);

    /** A provider of the set of a qualified type. */
    Z1.a_2 d(q_2 qualified);

    /** A provider of a qualified type. */
    Z1.a_2 e(q_2 qualified);

    /** A provider of a type. */
    Z1.a_2 f(Class cls);
}
