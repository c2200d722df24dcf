/*
 * Stand-in for Kotlin's Ref.BooleanRef under its shrunk name: a mutable boolean box.
 */
package Z2;

public final class m_2 {
    public boolean g;
}
