/*
 * Stand-in for Flutter's FlutterView, the view that the engine draws in and that takes text input:
 * a plain View.
 */
package io.flutter.embedding.android;

import android.content.Context;
import android.view.View;

public class FlutterView extends View {
    public FlutterView(Context context) {
        super(context);
    }
}
