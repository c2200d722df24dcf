/*
 * Acts as four different objects depending on which constructor built it, reusing the same five
 * Object fields and casting them on each use, so each method works only on an instance made by its
 * matching constructor. As a handler on the "luuqo/notifikasi" channel it answers permission,
 * device, scheduling, pull and settings requests. It also passes tapped URLs from intents either
 * straight to Dart through "buka" or through pendingUrl until "urlKetukan" collects them. As a
 * dependency guard it checks requested types against sets sorted from a component's declarations
 * before delegating to a container, and it also serves as a provider and as a
 * SharedPreferences-backed topic queue.
 */
package app.notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.luuqo.app.MainActivity;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.DependencyException;
import com.google.firebase.components.Qualified;
import com.google.firebase.components.RestrictedPublisher;
import com.google.firebase.events.Publisher;
import app.push.PushNotifier;
import app.push.TokenCallback;
import results.MethodResultWrapper;
import callbacks.SuccessListener;
import app.tasks.ActionRunnable;
import threads.WorkerThreadFactory;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import app.tasks.DispatchRunnable;
import persistence.EventStore;
import scheduling.EventScheduler;
import sync.SyncGuard;
import taskapi.CompletionSource;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodCall;
import javax.inject.Provider;
import dagger.internal.Factory;
import backends.BackendRegistry;
import scheduling.WorkScheduler;

public final class NotificationPlugin implements ComponentContainer, Factory, MethodChannel.MethodCallHandler {
    /**
     * These fields hold what their names say only in the channel role; the other constructors
     * store dependency sets, providers or queue settings in them instead, as noted at each
     * constructor.
     */
    public final Object channel;
    public final Object activity;
    public final Object executor;
    public final Object mainHandler;
    /**
     * Channel role: the latest tapped URL waiting for "urlKetukan". Guard role: the container.
     * Provider role: the fifth provider. Queue role: the scheduled executor.
     */
    public Object pendingUrl;

    public NotificationPlugin(MainActivity mainActivity, DartExecutor messenger) {
        Intrinsics.checkNotNullParameter(mainActivity, "activity");
        Intrinsics.checkNotNullParameter(messenger, "messenger");
        this.activity = mainActivity;
        this.channel = new MethodChannel(messenger, "luuqo/notifikasi");
        // One worker thread, so "tarik" requests run one after another, off the main thread and in
        // arrival order.
        this.executor = Executors.newSingleThreadExecutor(new WorkerThreadFactory(2));
        this.mainHandler = new Handler(Looper.getMainLooper());
        ((MethodChannel) this.channel).setMethodCallHandler(this);
    }

    @Override
    public final Object get(Class cls) {
        if (!((Set) this.activity).contains(Qualified.unqualified(cls))) {
            throw new DependencyException("Attempting to request an undeclared dependency " + cls + ".");
        }
        Object instance = ((ComponentContainer) this.pendingUrl).get(cls);
        // A Publisher request passes the check when the component declares events, and it gets a new
        // RestrictedPublisher rather than the container's object, although the container is still asked first.
        return !cls.equals(Publisher.class) ? instance : new RestrictedPublisher();
    }

    @Override
    public final Set setOf(Qualified qualified) {
        if (((Set) this.executor).contains(qualified)) {
            return ((ComponentContainer) this.pendingUrl).setOf(qualified);
        }
        throw new DependencyException("Attempting to request an undeclared dependency Set<" + qualified + ">.");
    }

    @Override
    public final Object get(Qualified qualified) {
        if (((Set) this.activity).contains(qualified)) {
            return ((ComponentContainer) this.pendingUrl).get(qualified);
        }
        throw new DependencyException("Attempting to request an undeclared dependency " + qualified + ".");
    }

    @Override
    public final com.google.firebase.inject.Provider setOfProvider(Qualified qualified) {
        if (((Set) this.mainHandler).contains(qualified)) {
            return ((ComponentContainer) this.pendingUrl).setOfProvider(qualified);
        }
        throw new DependencyException("Attempting to request an undeclared dependency Provider<Set<" + qualified + ">>.");
    }

    @Override
    public final com.google.firebase.inject.Provider getProvider(Qualified qualified) {
        if (((Set) this.channel).contains(qualified)) {
            return ((ComponentContainer) this.pendingUrl).getProvider(qualified);
        }
        throw new DependencyException("Attempting to request an undeclared dependency Provider<" + qualified + ">.");
    }

    /**
     * Guard role: sorts the component.c dependencies into unmodifiable sets stored in the fields,
     * and keeps container in pendingUrl for delegation.
     */
    public NotificationPlugin(Component component, ComponentContainer container) {
        HashSet instances = new HashSet();
        HashSet providers = new HashSet();
        HashSet deferred = new HashSet();
        HashSet sets = new HashSet();
        HashSet setProviders = new HashSet();
        Set dependencies = component.dependencies;
        Set events = component.publishedEvents;
        Iterator it = dependencies.iterator();
        // Sorts the declared dependencies by how they may be requested
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Dependency dependency = (Dependency) it.next();
            int injection = dependency.injection;
            int type = dependency.type;
            // Injection 0 is direct and type 2 is a set. For example, injection 1 with type 2
            // lands in setProviders, so only d() accepts it, while injection 2 goes to deferred
            // whatever its type.
            if (injection == 0) {
                if (type == 2) {
                    sets.add(dependency.anInterface);
                } else {
                    instances.add(dependency.anInterface);
                }
            } else {
                Qualified qualified = dependency.anInterface;
                if (injection == 2) {
                    deferred.add(qualified);
                } else if (type == 2) {
                    setProviders.add(qualified);
                } else {
                    providers.add(qualified);
                }
            }
        }
        // Declaring any events makes Publisher directly requestable, and get(Class) answers that
        // request with a RestrictedPublisher.
        if (!events.isEmpty()) {
            instances.add(Qualified.unqualified(Publisher.class));
        }
        this.activity = Collections.unmodifiableSet(instances);
        this.channel = Collections.unmodifiableSet(providers);
        Collections.unmodifiableSet(deferred);
        this.executor = Collections.unmodifiableSet(sets);
        this.mainHandler = Collections.unmodifiableSet(setProviders);
        this.pendingUrl = container;
    }

    /**
     * Provider role: keeps the five providers in argument order for get().
     */
    public NotificationPlugin(Provider executorProvider, Provider backendProvider, dagger.internal.Provider schedulerProvider, Provider storeProvider, Provider guardProvider) {
        this.activity = executorProvider;
        this.channel = backendProvider;
        this.executor = schedulerProvider;
        this.mainHandler = storeProvider;
        this.pendingUrl = guardProvider;
    }

    @Override
    public final com.google.firebase.inject.Provider getProvider(Class cls) {
        return getProvider(Qualified.unqualified(cls));
    }

    @Override
    public final Object get() {
        return new EventScheduler((Executor) ((Provider) this.activity).get(), (BackendRegistry) ((Provider) this.channel).get(), (WorkScheduler) ((dagger.internal.Provider) this.executor).get(), (EventStore) ((Provider) this.mainHandler).get(), (SyncGuard) ((Provider) this.pendingUrl).get());
    }

    /**
     * Channel role: takes the "luuqo_url" extra from an intent; deliverNow decides between
     * invoking Dart now and holding the URL for later.
     */
    public final void handleIntent(Intent intent, boolean deliverNow) {
        String stringExtra;
        // Does nothing for a null intent or a missing extra, or when the value is blank.
        if (intent == null || (stringExtra = intent.getStringExtra("luuqo_url")) == null || StringsKt.isBlank(stringExtra)) {
            return;
        }
        // Removing the extra means a later call with the same Intent finds no URL, so each URL is
        // handed over only once.
        intent.removeExtra("luuqo_url");
        // A stored URL replaces any earlier one that was not yet collected, so only the latest tap
        // is kept.
        if (deliverNow) {
            ((MethodChannel) this.channel).invokeMethod("buka", stringExtra, new MethodResultWrapper(this, stringExtra, 3));
        } else {
            // Kept until the Dart side asks for it with "urlKetukan"
            this.pendingUrl = stringExtra;
        }
    }

    @Override
    public final void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        Intrinsics.checkNotNullParameter(methodCall, "call");
        Context applicationContext = ((Activity) this.activity).getApplicationContext();
        String method = methodCall.method;
        if (method != null) {
            switch (method.hashCode()) {
                case -1593069087:
                    // Below API 33 only areNotificationsEnabled() decides. On API 33 and above a
                    // missing permission gives false before the manager is asked at all, because
                    // && short-circuits.
                    if (method.equals("dibenarkan")) {
                        Intrinsics.checkNotNull(applicationContext);
                        // From API 33 on, the runtime notification permission must also be granted
                        boolean allowed = (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                                || ContextCompat.checkSelfPermission(applicationContext, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED)
                                && NotificationManagerCompat.from(applicationContext).areNotificationsEnabled();
                        ((MethodResultWrapper) result).success(Boolean.valueOf(allowed));
                        return;
                    }
                    break;
                case -1318103506:
                    if (method.equals("urlKetukan")) {
                        String url = (String) this.pendingUrl;
                        // Clearing the field makes the URL a one-time read: a second "urlKetukan"
                        // gets null until another tap is stored.
                        this.pendingUrl = null;
                        ((MethodResultWrapper) result).success(url);
                        return;
                    }
                    break;
                case -1167601101:
                    if (method.equals("jadual")) {
                        // Missing "asal" and "ua" arguments fall back to fixed defaults, so the
                        // stored values are never null.
                        String origin = (String) methodCall.argument("asal");
                        if (origin == null) {
                            origin = "https://app.example";
                        }
                        String userAgent = (String) methodCall.argument("ua");
                        if (userAgent == null) {
                            userAgent = "ExampleClient";
                        }
                        Intrinsics.checkNotNull(applicationContext);
                        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("luuqo_notifikasi", Context.MODE_PRIVATE);
                        // apply() updates the preferences in memory at once and writes to disk in
                        // the background. The values are saved before messaging or scheduling is
                        // attempted, so they are kept even if both of those fail.
                        sharedPreferences.edit().putString("asal", origin).putString("ua", userAgent).apply();
                        try {
                            // The instance is fetched under the class lock. A token task is then
                            // started on its taskExecutor, and a listener holding a TokenCallback
                            // built on the application context is attached to that task.
                            FirebaseMessaging firebaseMessaging;
                            synchronized (FirebaseMessaging.class) {
                                firebaseMessaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
                            }
                            CompletionSource taskSource = new CompletionSource();
                            firebaseMessaging.taskExecutor.execute(new DispatchRunnable(firebaseMessaging, 14, taskSource));
                            Task task = taskSource.task;
                            TokenCallback tokenCallback = new TokenCallback(0, applicationContext);
                            SuccessListener listener = new SuccessListener(16, tokenCallback);
                            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
                        } catch (Throwable unused) {
                            // Messaging failures do not prevent the pull from being scheduled
                        }
                        try {
                            // Success depends only on scheduling the pull; any Throwable here is
                            // reported as error "ralat" with the throwable's text.
                            PushNotifier.schedulePull(applicationContext);
                            ((MethodResultWrapper) result).success(Boolean.TRUE);
                            return;
                        } catch (Throwable th) {
                            String message = th.toString();
                            ((MethodResultWrapper) result).error("ralat", message, null);
                            return;
                        }
                    }
                    break;
                case -678978049:
                    if (method.equals("peranti")) {
                        Intrinsics.checkNotNull(applicationContext);
                        ((MethodResultWrapper) result).success(PushNotifier.getDeviceId(applicationContext));
                        return;
                    }
                    break;
                case 110131079:
                    if (method.equals("tarik")) {
                        // Unlike "jadual", a missing "asal" is passed on as null. The work is
                        // queued on the single worker thread and this method returns at once,
                        // leaving ActionRunnable to answer result.
                        String origin = (String) methodCall.argument("asal");
                        ((ExecutorService) this.executor).execute(new ActionRunnable(applicationContext, origin, this, (MethodResultWrapper) result, 2));
                        return;
                    }
                    break;
                case 142532118:
                    if (method.equals("bukaTetapan")) {
                        Intent intent;
                        // API 26 and above opens the app's own notification settings page; older
                        // versions fall back to the app details page, addressed by a package: URI.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", ((Activity) this.activity).getPackageName());
                        } else {
                            intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + ((Activity) this.activity).getPackageName()));
                        }
                        Intrinsics.checkNotNull(intent);
                        // A failed start, for example when no activity handles the intent, is
                        // answered as false rather than as an error.
                        try {
                            ((Activity) this.activity).startActivity(intent);
                            ((MethodResultWrapper) result).success(Boolean.TRUE);
                            return;
                        } catch (Throwable th) {
                            ((MethodResultWrapper) result).success(Boolean.FALSE);
                            return;
                        }
                    }
                    break;
            }
        }
        ((MethodResultWrapper) result).notImplemented();
    }

    // Topic operations are stored in the preferences as one comma-separated string
    public NotificationPlugin(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        // Queue role: the deque holds pending operations in order, channel holds the preference
        // key, executor holds the separator, and pendingUrl holds the scheduled executor.
        this.mainHandler = new ArrayDeque();
        this.activity = sharedPreferences;
        this.channel = "topic_operation_queue";
        this.executor = ",";
        this.pendingUrl = scheduledThreadPoolExecutor;
    }

    /**
     * Builds the queue role and reloads it from the stored string while holding the deque's lock,
     * so the load does not interleave with other code that synchronizes on the same deque.
     */
    public static NotificationPlugin fromPreferences(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        NotificationPlugin notificationPlugin = new NotificationPlugin(sharedPreferences, scheduledThreadPoolExecutor);
        synchronized ((ArrayDeque) notificationPlugin.mainHandler) {
            ((ArrayDeque) notificationPlugin.mainHandler).clear();
            String string = ((SharedPreferences) notificationPlugin.activity).getString((String) notificationPlugin.channel, "");
            if (!TextUtils.isEmpty(string)) {
                String separator = (String) notificationPlugin.executor;
                // Only a value containing the separator is parsed. Split with limit -1 keeps
                // trailing empty pieces, which the loop then skips, so "a,b," gives the queue a
                // then b; a value with no comma at all loads nothing.
                if (string.contains(separator)) {
                    String[] items = string.split(separator, -1);
                    if (items.length == 0) {
                        Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
                    }
                    for (String item : items) {
                        if (!TextUtils.isEmpty(item)) {
                            ((ArrayDeque) notificationPlugin.mainHandler).add(item);
                        }
                    }
                }
            }
        }
        return notificationPlugin;
    }
}
