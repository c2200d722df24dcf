/*
 * Stand-in for the javax Provider that datatransport's factories take: supplies a value.
 */
package M2;

public interface a_2 {
    Object get();
}
