/*
 * Stand-in for Firebase's app object (FirebaseApp). The project only asks for the default app,
 * which is made once per process and identified by its name.
 */
package L1;

/**
 * A named Firebase app; b() gives the default one.
 */
public final class g_2 {

    /** Name of the default app. */
    public static final String DEFAULT_NAME = "[DEFAULT]";

    private static g_2 defaultApp;

    /** The app's name. */
    public final String name;

    private g_2(String name) {
        this.name = name;
    }

    /**
     * Returns the default app, making it on the first call.
     */
    public static synchronized g_2 b() {
        if (defaultApp == null) {
            defaultApp = new g_2(DEFAULT_NAME);
        }
        return defaultApp;
    }

    @Override
    public String toString() {
        return "FirebaseApp{" + name + "}";
    }
}
