/*
 * Stand-in for Flutter's MethodChannel.MethodCallHandler under its shrunk name: the code that
 * answers the calls arriving on a method channel.
 */
package E2;

/**
 * Handles one call and answers it through result.
 */
public interface n_2 {
    void onMethodCall(m_2 call, o_2 result);
}
