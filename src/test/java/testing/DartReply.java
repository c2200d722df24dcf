/*
 * Test helper: the Dart side's view of one method call's answer.
 */
package testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;
import io.flutter.plugin.common.MethodChannel;

/**
 * Records what the platform answered to a call made through the messenger's Dart side.
 */
public final class DartReply implements MethodChannel.Result {
    public boolean answered;
    public boolean notImplemented;
    public Object value;
    public String errorCode;
    public String errorMessage;

    /** Idles the main looper until the condition holds, for 5 s at most, and asserts it. */
    public static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.call());
    }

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
