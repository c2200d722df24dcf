/*
 * Stand-in for Firebase's component declaration (Component): the dependencies a component declares,
 * as O1.i_2 entries, and the event types it publishes. NotificationPlugin's guard role sorts the
 * dependencies into the sets it checks requests against.
 */
package O1;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A component's declared dependencies and events.
 */
public final class a_2 {

    /** The declared dependencies (O1.i_2), unmodifiable. */
    public final Set c;

    /** The declared event types (Class), unmodifiable. */
    public final Set g;

    public a_2(Set dependencies, Set events) {
        this.c = Collections.unmodifiableSet(new LinkedHashSet(dependencies));
        this.g = Collections.unmodifiableSet(new LinkedHashSet(events));
    }
}
