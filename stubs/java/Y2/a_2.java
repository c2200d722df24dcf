/*
 * Stand-in for Kotlin's Function0 under its shrunk name: a call with no arguments and a result.
 */
package Y2;

public interface a_2 {
    Object a();
}
