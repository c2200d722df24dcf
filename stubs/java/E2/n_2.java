/*
 * Stand-in for Flutter's MethodChannel.MethodCallHandler under its shrunk name.
 */
package E2;

public interface n_2 {
    void onMethodCall(m_2 call, o_2 result);
}
