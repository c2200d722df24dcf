/*
 * Stand-in for the Flutter engine's platform text-input view (short name t2.q_2): a plain View that
 * AndroidCompat marks as important for autofill.
 */
package t2;

import android.content.Context;
import android.view.View;

/**
 * A View subclass.
 */
public class q_2 extends View {
    public q_2(Context context) {
        super(context);
    }
}
