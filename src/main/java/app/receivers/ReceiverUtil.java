/*
 * Registers the app's runtime broadcast receivers. From API 33 a receiver registered at run time
 * must say whether other apps may reach it, so the three-argument call marks it not exported;
 * older systems only know the two-argument call.
 */
package app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Registers a receiver as not exported where the system supports the flag.
 */
public abstract class ReceiverUtil {

    /** Context.RECEIVER_NOT_EXPORTED is known from API 33. */
    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
