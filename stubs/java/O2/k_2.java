/*
 * Stand-in for one of Kotlin's collection facade base classes (CollectionsKt's chain) under its
 * shrunk name: the project's MutableCollectionsKt extends it and adds its static helpers.
 */
package O2;

/**
 * Empty base; the subclasses only add static methods.
 */
public abstract class k_2 {
    protected k_2() {
    }
}
