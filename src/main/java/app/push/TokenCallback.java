/*
 * Receives a value handed on by a task listener and acts on it according to kind. Kind 0 is the
 * messaging token from NotificationPlugin's "jadual": it is saved under "fcm" in the
 * "luuqo_notifikasi" preferences of the context held in context, the value PushNotifier sends as
 * its X-Luuqo-Fcm header.
 */
package app.push;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Token sink selected by {@link #kind}; returns Unit like the Kotlin function it stands for.
 */
public final class TokenCallback implements Function1 {

    public final int kind;

    /** Kind 0: the Context whose preferences receive the token. */
    public final Object context;

    public TokenCallback(int kind, Object context) {
        this.kind = kind;
        this.context = context;
    }

    @Override // Function1
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // apply() makes the token visible to readers of the preferences at once and writes
                // the file in the background.
                ((Context) this.context).getSharedPreferences("luuqo_notifikasi", 0)
                        .edit()
                        .putString("fcm", (String) value)
                        .apply();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown TokenCallback kind " + this.kind);
        }
    }
}
