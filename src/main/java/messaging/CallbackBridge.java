/*
 * Holds the "luuqo/kembali" method channel, on which the app hands Dart the data URI of an intent
 * that reopened it (DispatchRunnable kind 17 invokes "kembali" there). It sets no handler of its
 * own: the channel only carries calls towards Dart.
 */
package messaging;

import io.flutter.embedding.engine.dart.DartExecutor;
import kotlin.jvm.internal.Intrinsics;
import io.flutter.plugin.common.MethodChannel;

/**
 * The app-to-Dart channel for returning links.
 */
public final class CallbackBridge {
    /** A MethodChannel on "luuqo/kembali". */
    public final Object channel;

    public CallbackBridge(DartExecutor messenger) {
        Intrinsics.checkNotNullParameter(messenger, "messenger");
        this.channel = new MethodChannel(messenger, "luuqo/kembali");
    }
}
