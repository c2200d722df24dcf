/*
 * Stand-in for Kotlin's StringsKt facade under its shrunk name: isBlank.
 */
package g3;

/**
 * Static helpers only.
 */
public abstract class c_2 {
    protected c_2() {
    }

    /** True when the text is empty or has only whitespace characters. */
    public static boolean I(CharSequence text) {
        for (int index = 0; index < text.length(); index++) {
            char c = text.charAt(index);
            if (!Character.isWhitespace(c) && !Character.isSpaceChar(c)) {
                return false;
            }
        }
        return true;
    }
}
