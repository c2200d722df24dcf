/*
 * Stand-in for Flutter's EventChannel.EventSink under its shrunk name: b(event) sends one event.
 */
package E2;

public interface g_2 {
    void b(Object event);
}
