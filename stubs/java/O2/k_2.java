/*
 * Stand-in for a base of Kotlin's CollectionsKt facade chain under its shrunk name: the project's
 * MutableCollectionsKt extends it.
 */
package O2;

public abstract class k_2 {
}
