/*
 * Stand-in for Firebase's ComponentContainer: a component's dependencies, by class or qualified
 * type, directly, as a set, or through providers.
 */
package O1;

import java.util.Set;

public interface b_2 {
    Object a(Class cls);

    Set b(q_2 qualified);

    Object c(q_2 qualified);

    /** A provider of the set. */
    Z1.a_2 d(q_2 qualified);

    Z1.a_2 e(q_2 qualified);

    Z1.a_2 f(Class cls);
}
