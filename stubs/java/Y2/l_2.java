/*
 * Stand-in for Kotlin's Function1 under its shrunk name: a call with one argument and a result.
 */
package Y2;

public interface l_2 {
    Object f(Object argument);
}
