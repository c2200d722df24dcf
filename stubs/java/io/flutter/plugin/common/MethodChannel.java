/*
 * Stand-in for Flutter's MethodChannel: setMethodCallHandler sets the handler of Dart's calls,
 * invokeMethod calls Dart, both through the messenger.
 */
package io.flutter.plugin.common;

import io.flutter.embedding.engine.dart.DartExecutor;

public final class MethodChannel {
    public final DartExecutor messenger;
    public final String name;

    public MethodChannel(DartExecutor messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMethodHandler(name, handler);
    }

    public void invokeMethod(String method, Object arguments, Result result) {
        messenger.invokeDart(name, method, arguments, result);
    }

    /** The platform's handler of Dart's calls. */
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /** The one answer to a call. */
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
