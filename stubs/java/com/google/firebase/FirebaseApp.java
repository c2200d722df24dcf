/*
 * Stand-in for FirebaseApp: getInstance() gives the default app, made once per process.
 */
package com.google.firebase;

public final class FirebaseApp {
    private static FirebaseApp defaultApp;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp();
        }
        return defaultApp;
    }
}
