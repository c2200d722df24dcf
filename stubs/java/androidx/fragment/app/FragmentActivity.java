/*
 * Stand-in for AndroidX fragment's FragmentActivity: the activity whose window
 * ActivityBackSupport connects a back dispatcher to.
 */
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
