/*
 * Stand-in for Flutter's FlutterActivity: with no engine and no view, it only owns the messenger
 * that the app's channels are built on (made at construction, before onCreate).
 */
package io.flutter.embedding.android;

import android.app.Activity;

import i.J_2;

public class FlutterActivity extends Activity {
    public final J_2 messenger = new J_2();
}
