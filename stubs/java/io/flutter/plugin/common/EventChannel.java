/*
 * Stand-in for Flutter's EventChannel: setStreamHandler sets the stream handler that Dart's listen
 * and cancel reach through the messenger.
 */
package io.flutter.plugin.common;

import io.flutter.embedding.engine.dart.DartExecutor;

public final class EventChannel {
    public final DartExecutor messenger;
    public final String name;

    public EventChannel(DartExecutor messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler streamHandler) {
        messenger.setStreamHandler(name, streamHandler);
    }

    /** Told when Dart starts and stops listening. */
    public interface StreamHandler {
        void onListen(Object arguments, EventSink sink);

        void onCancel(Object arguments);
    }

    /** success(event) sends one event. */
    public interface EventSink {
        void success(Object event);
    }
}
