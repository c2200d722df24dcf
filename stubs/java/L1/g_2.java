/*
 * Stand-in for FirebaseApp: b() gives the default app, made once per process.
 */
package L1;

public final class g_2 {
    private static g_2 defaultApp;

    public final String name;

    private g_2(String name) {
        this.name = name;
    }

    public static synchronized g_2 b() {
        if (defaultApp == null) {
            defaultApp = new g_2("[DEFAULT]");
        }
        return defaultApp;
    }
}
