/*
 * Stand-in for AndroidX emoji2's load callback: it keeps the loaded font or reports the failure,
 * and either way shuts down the single-use pool the load ran on.
 */
package fontload;

import android.graphics.Typeface;

import work.ErrorLogger;

import java.util.concurrent.ThreadPoolExecutor;

public final class LoaderCallback {
    private final ErrorLogger errorLogger;
    private final ThreadPoolExecutor executor;

    public volatile Typeface typeface;

    public LoaderCallback(ErrorLogger errorLogger, ThreadPoolExecutor executor) {
        this.errorLogger = errorLogger;
        this.executor = executor;
    }

    public void onLoaded(Typeface loaded) {
        typeface = loaded;
        executor.shutdown();
    }

    public void onFailed(Throwable th) {
        errorLogger.report(th);
        executor.shutdown();
    }
}
