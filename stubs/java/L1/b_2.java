/*
 * Stand-in for one of Kotlin's map facade base classes (MapsKt's chain) under its shrunk name: the
 * project's MapsKt extends it and adds its static map builders.
 */
package L1;

/**
 * Empty base; the subclass only adds static methods.
 */
public abstract class b_2 {
    protected b_2() {
    }
}
