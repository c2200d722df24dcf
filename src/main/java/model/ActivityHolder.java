/*
 * Answers the "luuqo/kemaskini" (update) channel for the activity that holds it. Its one method,
 * "pasang" (install), gets the path of an APK that the Dart side has downloaded under "fail" and
 * hands it to ActionRunnable kind 1, which starts the package installer and answers with an
 * "ok"/"kod" map; a path that is not a file is answered with kod "tiada" without starting anything.
 */
package model;

import android.app.Activity;

import app.tasks.ActionRunnable;

import io.flutter.embedding.engine.dart.DartExecutor;

import results.MethodResultWrapper;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodCall;

/**
 * Handler of the update channel; keeps the activity the installer is started from.
 */
public final class ActivityHolder implements MethodChannel.MethodCallHandler {
    /** The Activity that starts the installer. */
    public final Object activity;

    public ActivityHolder(Activity activity, DartExecutor messenger) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(messenger, "messenger");
        this.activity = activity;
        new MethodChannel(messenger, "luuqo/kemaskini").setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Intrinsics.checkNotNullParameter(call, "call");
        if ("pasang".equals(call.method)) {
            String path = (String) call.argument("fail");
            // A missing path is treated like a path with no file behind it.
            File file = new File(path != null ? path : "");
            // Runs on the calling thread; ActionRunnable answers result itself.
            new ActionRunnable(result, file.isFile() ? null : "tiada", this, file, 1).run();
            return;
        }
        ((MethodResultWrapper) result).notImplemented();
    }
}
