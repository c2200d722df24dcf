/*
 * Stand-in for Firebase's Component declaration: its dependencies (O1.i_2) in c and the event
 * types it publishes in g.
 */
package O1;

import java.util.Set;

public final class a_2 {
    public final Set c;

    public final Set g;

    public a_2(Set dependencies, Set events) {
        this.c = dependencies;
        this.g = events;
    }
}
