/*
 * Stand-in for the share plugin's Share: the context, and the current activity, or null while
 * detached.
 */
package dev.fluttercommunity.plus.share;

import android.app.Activity;
import android.content.Context;

public final class Share {
    public final Object context;

    public volatile Object activity;

    public Share(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }
}
