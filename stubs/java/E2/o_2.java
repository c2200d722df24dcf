/*
 * Stand-in for Flutter's MethodChannel.Result under its shrunk name: the one answer to a call.
 */
package E2;

public interface o_2 {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
