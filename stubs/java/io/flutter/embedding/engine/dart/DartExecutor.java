/*
 * Stand-in for the Flutter engine's DartExecutor, its binary messenger: it joins both ends of
 * each channel in the process. The platform side (MethodChannel, EventChannel) registers its
 * handlers and calls Dart here; whoever holds the messenger plays Dart through callFromDart,
 * setDartHandler, listenFromDart and cancelFromDart. Every call runs on the calling thread.
 */
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.EventChannel.EventSink;
import io.flutter.plugin.common.EventChannel.StreamHandler;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import results.MethodResultWrapper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DartExecutor {
    private final Map<String, MethodCallHandler> platformHandlers = new ConcurrentHashMap<>();
    private final Map<String, MethodCallHandler> dartHandlers = new ConcurrentHashMap<>();
    private final Map<String, StreamHandler> streamHandlers = new ConcurrentHashMap<>();

    /** Platform side; null removes the handler, as in every setter here. */
    public void setMethodHandler(String channel, MethodCallHandler handler) {
        put(platformHandlers, channel, handler);
    }

    public void setStreamHandler(String channel, StreamHandler handler) {
        put(streamHandlers, channel, handler);
    }

    /** Platform side: calls Dart's handler of the channel, notImplemented without one. */
    public void invokeDart(String channel, String method, Object arguments, Result result) {
        call(dartHandlers.get(channel), new MethodCall(method, arguments), result);
    }

    /** Dart side: the platform's answer reaches reply through a kind-0 MethodResultWrapper. */
    public void callFromDart(String channel, String method, Object arguments, Result reply) {
        call(platformHandlers.get(channel), new MethodCall(method, arguments), new MethodResultWrapper(reply, null, 0));
    }

    public void setDartHandler(String channel, MethodCallHandler handler) {
        put(dartHandlers, channel, handler);
    }

    /** Dart side: the channel's events reach sink; IllegalStateException without a stream handler. */
    public void listenFromDart(String channel, Object arguments, EventSink sink) {
        StreamHandler handler = streamHandlers.get(channel);
        if (handler == null) {
            throw new IllegalStateException("No stream handler on " + channel);
        }
        handler.onListen(arguments, sink);
    }

    public void cancelFromDart(String channel, Object arguments) {
        StreamHandler handler = streamHandlers.get(channel);
        if (handler != null) {
            handler.onCancel(arguments);
        }
    }

    private static void call(MethodCallHandler handler, MethodCall call, Result result) {
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(call, result);
        }
    }

    private static <T> void put(Map<String, T> handlers, String channel, T handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }
}
