/*
 * One-line helpers that each call a single Android API: getting the named sRGB color space,
 * registering a DiscoveryReceiver as not exported, and marking a view for autofill.
 */
package app.devices;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.ColorSpace;
import android.view.View;

import io.flutter.embedding.android.FlutterView;

/**
 * Static wrappers around single Android API calls.
 */
public abstract class AndroidCompat {
    public static ColorSpace srgbColorSpace() {
        ColorSpace.Named named = ColorSpace.Named.SRGB;
        return ColorSpace.get(named);
    }

    public static void registerReceiver(Context context, DiscoveryReceiver discoveryReceiver, IntentFilter intentFilter) {
        context.registerReceiver(discoveryReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void makeImportantForAutofill(FlutterView view) {
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }

}
