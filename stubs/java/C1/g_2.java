/*
 * Stand-in for Firebase Messaging's token store: an in-memory map from an app's name to the latest
 * token made for it. FirebaseMessaging keeps one shared store in its static field k.
 */
package C1;

import java.util.HashMap;
import java.util.Map;

/**
 * Thread-safe map of app name to token.
 */
public final class g_2 {

    private final Map<String, String> tokens = new HashMap<>();

    /** Records the token of the named app, replacing any earlier one. */
    public synchronized void put(String appName, String token) {
        tokens.put(appName, token);
    }

    /** Returns the token recorded for the named app, or null when there is none. */
    public synchronized String get(String appName) {
        return tokens.get(appName);
    }
}
