/*
 * Stand-in for FirebaseApp: getInstance() gives the default app, made once per process.
 */
package com.google.firebase;

public final class FirebaseApp {
    private static FirebaseApp defaultApp;

    public final String name;

    private FirebaseApp(String name) {
        this.name = name;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp("[DEFAULT]");
        }
        return defaultApp;
    }
}
