/*
 * Test helper: the Dart side's view of one method call's answer.
 */
package testing;

/**
 * Records what the platform answered to a call made through the messenger's Dart side.
 */
public final class DartReply implements E2.o_2 {
    public boolean answered;
    public boolean notImplemented;
    public Object value;
    public String errorCode;
    public String errorMessage;

    @Override
    public void success(Object result) {
        answered = true;
        value = result;
    }

    @Override
    public void error(String code, String message, Object details) {
        answered = true;
        errorCode = code;
        errorMessage = message;
    }

    @Override
    public void notImplemented() {
        answered = true;
        notImplemented = true;
    }
}
