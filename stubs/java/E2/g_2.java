/*
 * Stand-in for Flutter's EventChannel.EventSink under its shrunk name: where a stream handler
 * sends its events.
 */
package E2;

/**
 * b(event) sends one event to the listener.
 */
public interface g_2 {
    void b(Object event);
}
