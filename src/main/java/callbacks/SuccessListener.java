/*
 * Success listener for the stand-in Task, its work picked by kind. Kind 16 passes the
 * task's result to the Function1 held in callback; NotificationPlugin's "jadual" uses it to
 * hand the messaging token to a TokenCallback.
 */
package callbacks;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function1;

/**
 * Task success listener selected by {@link #kind}.
 */
public final class SuccessListener implements OnSuccessListener {

    public final int kind;

    /** Kind 16: the Function1 that receives the result. */
    public final Object callback;

    public SuccessListener(int kind, Object callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 16:
                ((Function1) this.callback).invoke(result);
                return;
            default:
                throw new IllegalStateException("Unknown SuccessListener kind " + this.kind);
        }
    }
}
