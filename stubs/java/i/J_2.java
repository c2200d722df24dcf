/*
 * Stand-in for Flutter's binary messenger (the engine's DartExecutor) under its shrunk name: it
 * joins both ends of each channel in the process. The platform side (E2.p_2, E2.j_2) registers its
 * handlers and calls Dart here; whoever holds the messenger plays Dart through callFromDart,
 * setDartHandler, listenFromDart and cancelFromDart. Every call runs on the calling thread.
 */
package i;

import E2.g_2;
import E2.h_2;
import E2.m_2;
import E2.n_2;
import E2.o_2;

import results.MethodResultWrapper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class J_2 {
    private final Map<String, n_2> platformHandlers = new ConcurrentHashMap<>();
    private final Map<String, n_2> dartHandlers = new ConcurrentHashMap<>();
    private final Map<String, h_2> streamHandlers = new ConcurrentHashMap<>();

    /** Platform side; null removes the handler, as in every setter here. */
    public void setMethodHandler(String channel, n_2 handler) {
        put(platformHandlers, channel, handler);
    }

    public void setStreamHandler(String channel, h_2 handler) {
        put(streamHandlers, channel, handler);
    }

    /** Platform side: calls Dart's handler of the channel, notImplemented without one. */
    public void invokeDart(String channel, String method, Object arguments, o_2 result) {
        call(dartHandlers.get(channel), new m_2(method, arguments), result);
    }

    /** Dart side: the platform's answer reaches reply through a kind-0 MethodResultWrapper. */
    public void callFromDart(String channel, String method, Object arguments, o_2 reply) {
        call(platformHandlers.get(channel), new m_2(method, arguments), new MethodResultWrapper(reply, null, 0));
    }

    public void setDartHandler(String channel, n_2 handler) {
        put(dartHandlers, channel, handler);
    }

    /** Dart side: the channel's events reach sink; IllegalStateException without a stream handler. */
    public void listenFromDart(String channel, Object arguments, g_2 sink) {
        h_2 handler = streamHandlers.get(channel);
        if (handler == null) {
            throw new IllegalStateException("No stream handler on " + channel);
        }
        handler.onListen(arguments, sink);
    }

    public void cancelFromDart(String channel, Object arguments) {
        h_2 handler = streamHandlers.get(channel);
        if (handler != null) {
            handler.onCancel(arguments);
        }
    }

    private static void call(n_2 handler, m_2 call, o_2 result) {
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
