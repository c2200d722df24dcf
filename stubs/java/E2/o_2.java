/*
 * Stand-in for Flutter's MethodChannel.Result under its shrunk name: the one answer to a method
 * call.
 */
package E2;

/**
 * Receives exactly one of the three answers.
 */
public interface o_2 {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
