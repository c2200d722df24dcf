/*
 * Stand-in for the share plugin's state holder (short name n.y1_2): the context in g and the
 * current activity, or null while detached, in h.
 */
package n;

import android.app.Activity;
import android.content.Context;

public final class y1_2 {
    public final Object g;

    public volatile Object h;

    public y1_2(Context context, Activity activity) {
        this.g = context;
        this.h = activity;
    }
}
