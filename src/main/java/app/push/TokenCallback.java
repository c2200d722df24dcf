/*
 * Receives a value handed on by a task listener and acts on it according to kind. Kind 0 is the
 * messaging token from NotificationPlugin's "jadual": it is saved under "fcm" in the
 * "luuqo_notifikasi" preferences of the context held in context, the value PushNotifier sends as
 * its X-Luuqo-Fcm header.
 */
package app.push;

import android.content.Context;

/**
 * Token sink selected by {@link #kind}; returns Unit like the Kotlin function it stands for.
 */
public final class TokenCallback implements Y2.l_2 {

    public final int kind;

    /** Kind 0: the Context whose preferences receive the token. */
    public final Object context;

    public TokenCallback(int kind, Object context) {
        this.kind = kind;
        this.context = context;
    }

    @Override // Y2.l_2
    public final Object f(Object value) {
        switch (this.kind) {
            case 0:
                // apply() makes the token visible to readers of the preferences at once and writes
                // the file in the background.
                ((Context) this.context).getSharedPreferences("luuqo_notifikasi", 0)
                        .edit()
                        .putString("fcm", (String) value)
                        .apply();
                return N2.i_2.a;
            default:
                throw new IllegalStateException("Unknown TokenCallback kind " + this.kind);
        }
    }
}
