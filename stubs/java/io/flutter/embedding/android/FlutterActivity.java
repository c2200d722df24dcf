/*
 * Stand-in for Flutter's FlutterActivity: the Activity that hosts the Flutter engine. Here it
 * only owns the messenger that the app's channels are built on; there is no engine and no view.
 */
package io.flutter.embedding.android;

import android.app.Activity;

import i.J_2;

/**
 * Activity with the messenger of its (absent) engine.
 */
public class FlutterActivity extends Activity {
    /** Made at construction, so it exists before onCreate. */
    public final J_2 messenger = new J_2();
}
