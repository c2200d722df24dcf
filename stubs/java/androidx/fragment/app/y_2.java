/*
 * Stand-in for AndroidX fragment's FragmentActivity (short name y_2): the activity whose back
 * dispatcher ActivityBackSupport connects to the window.
 */
package androidx.fragment.app;

import activity.BackDispatcher;

import android.app.Activity;

public class y_2 extends Activity {
    public final BackDispatcher backDispatcher = new BackDispatcher(this::onBackPressed);
}
