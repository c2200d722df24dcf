/*
 * Stand-in for the share plugin's state holder (short name n.y1_2): the application context in g
 * and the current activity, or null while detached, in h. ResultTask's default kind reads both to
 * name the share provider authority.
 */
package n;

import android.app.Activity;
import android.content.Context;

/**
 * Context and current activity of the share plugin.
 */
public final class y1_2 {
    /** The Context; ResultTask casts it. */
    public final Object g;

    /** The attached Activity or null; ResultTask casts it. */
    public volatile Object h;

    public y1_2(Context context, Activity activity) {
        this.g = context;
        this.h = activity;
    }

    public void setActivity(Activity activity) {
        this.h = activity;
    }
}
