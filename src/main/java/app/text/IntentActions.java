/*
 * String joining for intent actions and authorities built from the package name, such as
 * "<package>.flutter.share_provider" and "<package>.USB_PERMISSION".
 */
package app.text;

/**
 * Joins two strings the way Kotlin's String.plus does.
 */
public abstract class IntentActions {

    /** Appends suffix to prefix; a null on either side is written as "null". */
    public static String concat(String prefix, String suffix) {
        return String.valueOf(prefix).concat(String.valueOf(suffix));
    }
}
