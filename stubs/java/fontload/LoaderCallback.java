/*
 * Stand-in for AndroidX emoji2's load callback: it receives the outcome of a FontMetadataLoader
 * load. A failure goes to the ErrorLogger; either way the single-use pool the load ran on is shut
 * down, as TaskRunnable kind 1 does itself when the load cannot start.
 */
package fontload;

import android.graphics.Typeface;

import work.ErrorLogger;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Receives the loaded emoji font or the failure.
 */
public final class LoaderCallback {
    private final ErrorLogger errorLogger;
    private final ThreadPoolExecutor executor;

    /** The loaded font, once onLoaded has run. */
    public volatile Typeface typeface;

    public LoaderCallback(ErrorLogger errorLogger, ThreadPoolExecutor executor) {
        this.errorLogger = errorLogger;
        this.executor = executor;
    }

    public void onLoaded(Typeface loaded) {
        try {
            this.typeface = loaded;
        } finally {
            executor.shutdown();
        }
    }

    public void onFailed(Throwable th) {
        try {
            errorLogger.report(th);
        } finally {
            executor.shutdown();
        }
    }
}
