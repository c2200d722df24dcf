/*
 * Stand-in for Firebase Messaging's token Store: the latest token of each app, by app name.
 */
package C1;

import java.util.HashMap;

public final class g_2 {
    private final HashMap<String, String> tokens = new HashMap<>();

    public synchronized void put(String appName, String token) {
        tokens.put(appName, token);
    }
}
