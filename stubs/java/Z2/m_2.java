/*
 * Stand-in for Kotlin's Ref.BooleanRef under its shrunk name: a mutable boolean box that a lambda
 * or a receiver can write and the creating code reads back.
 */
package Z2;

/**
 * One boolean cell, false until written.
 */
public final class m_2 {
    public boolean g;

    public m_2() {
    }
}
