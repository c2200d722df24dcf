/*
 * Stand-in for AndroidX fragment's FragmentActivity (short name y_2): the activity whose window
 * ActivityBackSupport connects a back dispatcher to.
 */
package androidx.fragment.app;

import android.app.Activity;

public class y_2 extends Activity {
}
