/*
 * Stand-in for Flutter's binary messenger (the engine's DartExecutor) under its shrunk name. It
 * keeps the handlers registered per channel name and connects both ends of a channel inside the
 * process: the platform side (E2.p_2, E2.j_2) registers its handlers here and calls Dart through
 * here, and the Dart side is played by whoever holds the messenger (the launch and the tests),
 * through callFromDart, setDartHandler, listenFromDart and cancelFromDart. Every call runs
 * synchronously on the calling thread.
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

/**
 * Channel registry and dispatcher for method and event channels.
 */
public final class J_2 {
    /** Platform handlers of method channels, set through E2.p_2.b. */
    private final Map<String, n_2> platformHandlers = new ConcurrentHashMap<>();

    /** Dart-side handlers that answer the platform's E2.p_2.a calls. */
    private final Map<String, n_2> dartHandlers = new ConcurrentHashMap<>();

    /** Stream handlers of event channels, set through E2.j_2.a. */
    private final Map<String, h_2> streamHandlers = new ConcurrentHashMap<>();

    /** Platform side: sets (or with null, removes) the handler of a method channel. */
    public void setMethodHandler(String channel, n_2 handler) {
        put(this.platformHandlers, channel, handler);
    }

    /** Platform side: sets (or with null, removes) the stream handler of an event channel. */
    public void setStreamHandler(String channel, h_2 handler) {
        put(this.streamHandlers, channel, handler);
    }

    /**
     * Platform side: calls the Dart handler of the channel, or answers notImplemented when Dart has
     * set none.
     */
    public void invokeDart(String channel, String method, Object arguments, o_2 result) {
        n_2 handler = this.dartHandlers.get(channel);
        if (handler == null) {
            result.notImplemented();
            return;
        }
        handler.onMethodCall(new m_2(method, arguments), result);
    }

    /**
     * Dart side: calls the platform handler of the channel; its answer reaches reply through a
     * kind-0 MethodResultWrapper. With no handler on the channel, reply gets notImplemented.
     */
    public void callFromDart(String channel, String method, Object arguments, o_2 reply) {
        n_2 handler = this.platformHandlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
            return;
        }
        handler.onMethodCall(new m_2(method, arguments), new MethodResultWrapper(reply, null, 0));
    }

    /** Dart side: sets (or with null, removes) the code that answers the platform's calls. */
    public void setDartHandler(String channel, n_2 handler) {
        put(this.dartHandlers, channel, handler);
    }

    /**
     * Dart side: starts listening to an event channel; the events reach sink. Throws
     * IllegalStateException when the channel has no stream handler.
     */
    public void listenFromDart(String channel, Object arguments, g_2 sink) {
        h_2 handler = this.streamHandlers.get(channel);
        if (handler == null) {
            throw new IllegalStateException("No stream handler on " + channel);
        }
        handler.onListen(arguments, sink);
    }

    /** Dart side: stops listening; a channel without a stream handler is left alone. */
    public void cancelFromDart(String channel, Object arguments) {
        h_2 handler = this.streamHandlers.get(channel);
        if (handler != null) {
            handler.onCancel(arguments);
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
