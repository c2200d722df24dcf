/*
 * Stand-in for Kotlin's StringsKt facade under its shrunk name: isBlank.
 */
package g3;

public abstract class c_2 {
    public static boolean I(CharSequence text) {
        return text.chars().allMatch(c -> Character.isWhitespace(c) || Character.isSpaceChar(c));
    }
}
