/*
 * Runs one of three jobs selected by kind, casting four untyped fields per case. Kind 0 cancels a
 * finished work spec in every scheduler and then schedules again through SchedulerUtils. Kind 1
 * starts the package installer for a downloaded file and answers a method call with an "ok"/"kod"
 * map. Any other kind pulls and shows push notifications, then posts the count back through the
 * plugin's main handler.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import androidx.work.impl.WorkDatabase;

import app.collections.MapsKt;
import app.notification.NotificationPlugin;
import app.push.PushNotifier;

import content.FileProvider;

import model.ActivityHolder;
import model.GenerationalId;

import results.MethodResultWrapper;

import kotlin.Pair;

import work.WorkConfig;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Runnable whose work is selected by {@link #kind}.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public ActionRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                final List objects = (List) this.first;
                final GenerationalId id = (GenerationalId) this.second;
                final WorkConfig configuration = (WorkConfig) this.third;
                final WorkDatabase workDatabase = (WorkDatabase) this.fourth;
                for (Scheduler scheduler : (List<Scheduler>) objects) {
                    // Every scheduler cancels the id before SchedulerUtils.schedule runs over the
                    // same list.
                    scheduler.cancel(id.workSpecId);
                }
                SchedulerUtils.schedule(configuration, workDatabase, objects);
                return;
            }
            case 1: {
                // Starts the package installer for the downloaded file and reports the outcome.
                MethodResultWrapper result = (MethodResultWrapper) this.first;
                String errorCode = (String) this.second;
                ActivityHolder holder = (ActivityHolder) this.third;
                File file = (File) this.fourth;
                Map map;
                // A non-null errorCode short-circuits the case: the map carries ok=false and that
                // code, and no installer is started.
                if (errorCode != null) {
                    Pair[] entries = new Pair[2];
                    entries[0] = new Pair("ok", Boolean.FALSE);
                    entries[1] = new Pair("kod", errorCode);
                    map = MapsKt.mapOf(entries);
                } else {
                    Activity activity = (Activity) holder.activity;
                    // From API 26 on, the app must be allowed to request package installs. Without
                    // that permission the answer is ok=false with kod "izin".
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.getPackageManager().canRequestPackageInstalls()) {
                        Pair[] entries = new Pair[2];
                        entries[0] = new Pair("ok", Boolean.FALSE);
                        entries[1] = new Pair("kod", "izin");
                        map = MapsKt.mapOf(entries);
                    } else {
                        try {
                            // The content URI comes from the provider whose authority is the
                            // package name plus ".kemaskini", so a provider must be declared under
                            // exactly that authority.
                            Uri uriForFile = FileProvider.getUriForFile(activity, activity.getPackageName() + ".kemaskini", file);
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
                            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the installer
                            // read the URI. 268435456 is FLAG_ACTIVITY_NEW_TASK, which starts the
                            // installer in its own task.
                            intent.addFlags(1);
                            intent.addFlags(268435456);
                            activity.startActivity(intent);
                            // ok=true with an empty kod means only that the installer activity was
                            // launched, not that installation finished.
                            Pair[] entries = new Pair[2];
                            entries[0] = new Pair("ok", Boolean.TRUE);
                            entries[1] = new Pair("kod", "");
                            map = MapsKt.mapOf(entries);
                        } catch (Throwable th) {
                            // Any exception from building the URI or starting the activity becomes
                            // ok=false with kod "ralat".
                            Pair[] entries = new Pair[2];
                            entries[0] = new Pair("ok", Boolean.FALSE);
                            entries[1] = new Pair("kod", "ralat");
                            map = MapsKt.mapOf(entries);
                        }
                    }
                }
                // Every branch ends in this one success call. Failures are encoded inside the map
                // rather than sent through error().
                result.success(map);
                return;
            }
            default: {
                Context context = (Context) this.first;
                String payload = (String) this.second;
                NotificationPlugin notificationPlugin = (NotificationPlugin) this.third;
                MethodResultWrapper result = (MethodResultWrapper) this.fourth;
                // shown starts at 0, so if pullAndShow throws, the failure is swallowed and the
                // answer is still 0. The count is posted to the plugin's main handler, so the
                // result is answered on that handler's thread.
                int shown = 0;
                try {
                    PushNotifier notifier = PushNotifier.INSTANCE;
                    shown = notifier.pullAndShow(context, payload);
                } catch (Throwable th) {
                }
                ((Handler) notificationPlugin.mainHandler).post(new DispatchRunnable(result, 23, shown));
                return;
            }
        }
    }
}
