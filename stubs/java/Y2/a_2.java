/*
 * Stand-in for Kotlin's Function0 under its shrunk name: a call with no arguments and a result.
 */
package Y2;

/**
 * A deferred action; a() runs it.
 */
public interface a_2 {
    Object a();
}
