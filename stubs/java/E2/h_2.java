/*
 * Stand-in for Flutter's EventChannel.StreamHandler under its shrunk name: told when Dart starts
 * and stops listening.
 */
package E2;

public interface h_2 {
    void onListen(Object arguments, g_2 sink);

    void onCancel(Object arguments);
}
