/*
 * Stand-in for Flutter's FlutterActivity: with no engine and no view, it only owns the messenger
 * that the app's channels are built on (made at construction, before onCreate).
 */
package io.flutter.embedding.android;

import android.app.Activity;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterActivity extends Activity {
    public final DartExecutor messenger = new DartExecutor();
}
