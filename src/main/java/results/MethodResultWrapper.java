/*
 * The one method-call answer type of the app: every channel handler casts its result to this class.
 * kind picks the role and says what the two untyped fields hold. Kind 0 wraps the reply that the
 * Flutter messenger hands a platform handler and passes every answer on to it. Kind 3 receives
 * Dart's answer to "buka" (open a tapped URL): when Dart could not open it, the URL is kept in
 * the NotificationPlugin's pendingUrl so that a later "urlKetukan" still collects it. Kind 2
 * receives Dart's answer to "kembali" and only logs a failure.
 */
package results;

import android.util.Log;

import app.notification.NotificationPlugin;
import io.flutter.plugin.common.MethodChannel;

/**
 * Result whose handling is selected by {@link #kind}.
 */
public final class MethodResultWrapper implements MethodChannel.Result {
    /** 0 passes answers on, 2 answers "kembali", any other value (3) answers "buka". */
    public final int kind;

    /** Kind 0: the caller's Result. Kind 2: the CallbackBridge. Kind 3: the NotificationPlugin. */
    public final Object first;

    /** Kind 0: unused. Kind 2: the "kembali" argument. Kind 3: the URL handed to "buka". */
    public final Object second;

    public MethodResultWrapper(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void success(Object result) {
        switch (this.kind) {
            case 0:
                ((MethodChannel.Result) this.first).success(result);
                return;
            case 2:
                // Dart took the link; there is nothing more to do.
                return;
            default:
                // Dart opened the URL, so it must not be handed over a second time.
                return;
        }
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        switch (this.kind) {
            case 0:
                ((MethodChannel.Result) this.first).error(errorCode, errorMessage, errorDetails);
                return;
            case 2:
                Log.w("luuqo", "kembali " + this.second + " failed: " + errorCode + " " + errorMessage);
                return;
            default:
                // Kept for "urlKetukan", replacing any URL not yet collected.
                ((NotificationPlugin) this.first).pendingUrl = (String) this.second;
                return;
        }
    }

    @Override
    public void notImplemented() {
        switch (this.kind) {
            case 0:
                ((MethodChannel.Result) this.first).notImplemented();
                return;
            case 2:
                Log.w("luuqo", "kembali " + this.second + " not implemented on the Dart side");
                return;
            default:
                // No Dart handler for "buka" yet (for example while the Dart side starts), so the
                // URL waits for "urlKetukan".
                ((NotificationPlugin) this.first).pendingUrl = (String) this.second;
                return;
        }
    }
}
