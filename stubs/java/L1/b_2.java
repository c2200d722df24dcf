/*
 * Stand-in for a base of Kotlin's MapsKt facade chain under its shrunk name: the project's MapsKt
 * extends it.
 */
package L1;

public abstract class b_2 {
}
