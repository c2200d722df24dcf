/*
 * Holds the "luuqo/kembali" method channel, on which the app hands Dart the data URI of an intent
 * that reopened it (DispatchRunnable kind 17 invokes "kembali" there). It sets no handler of its
 * own: the channel only carries calls towards Dart.
 */
package messaging;

import i.J_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The app-to-Dart channel for returning links.
 */
public final class CallbackBridge {
    /** An E2.p_2 on "luuqo/kembali". */
    public final Object channel;

    public CallbackBridge(J_2 messenger) {
        Intrinsics.checkNotNullParameter(messenger, "messenger");
        this.channel = new E2.p_2(messenger, "luuqo/kembali");
    }
}
