/*
 * Stand-in for the Flutter engine's text-input view (short name t2.q_2): a plain View.
 */
package t2;

import android.content.Context;
import android.view.View;

public class q_2 extends View {
    public q_2(Context context) {
        super(context);
    }
}
