/*
 * Stand-in for Flutter's EventChannel.StreamHandler under its shrunk name: told when Dart starts
 * and stops listening to an event channel.
 */
package E2;

/**
 * Starts sending events to sink on listen, stops on cancel.
 */
public interface h_2 {
    void onListen(Object arguments, g_2 sink);

    void onCancel(Object arguments);
}
