/*
 * Stand-in for AndroidX fragment's FragmentActivity (short name y_2): the activity base whose back
 * dispatcher ActivityBackSupport connects to the window. Back presses that no callback takes fall
 * back to the platform's own handling.
 */
package androidx.fragment.app;

import activity.BackDispatcher;

import android.app.Activity;

/**
 * Activity with a back dispatcher.
 */
public class y_2 extends Activity {
    public final BackDispatcher backDispatcher = new BackDispatcher(super::onBackPressed);

    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }
}
