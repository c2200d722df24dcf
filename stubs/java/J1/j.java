/*
 * Stand-in for Google Play services' TaskExecutors: a runs task listeners on the main thread.
 */
package J1;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class j {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
