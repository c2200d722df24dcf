/*
 * Packs many small callbacks into one Runnable. kind picks the case, and the two untyped fields
 * are cast to what that case expects, so kind and arguments must always agree. The cases fall into
 * groups: work-runtime plumbing (notifying Processor listeners, passing on cancellation, stopping
 * timed-out work, constraint updates, foreground info, constraint-tracking futures), lazy provider
 * wiring, thread setup, completing a future from a callable, messaging and job-service callbacks,
 * a Bluetooth connect timeout, and delivering answers to a MethodResultWrapper. ResultCallable
 * submits kind 8, and TaskRunnable's printer path posts kinds 19 to 23.
 */
package app.tasks;

import activity.ActivityBackSupport;
import activity.BackDispatcher;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.devices.BluetoothSession;
import app.devices.PrinterException;
import app.notification.LazySet;
import app.notification.OptionalProvider;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;

import completer.Completer;

import constraints.ConstraintListener;

import executors.DelegatingFuture;
import executors.ThreadConfig;

import futures.ListenableResult;

import com.google.firebase.inject.Provider;

import launch.WorkTimeout;

import messaging.CallbackBridge;
import messaging.IntentDispatcher;
import messaging.TokenTask;

import model.GenerationalId;

import resolvable.ResolvableSupport;

import results.MethodResultWrapper;

import runnables.ForegroundRunnable;
import runnables.SerialExecutor;

import settable.CancelledMarker;
import settable.SettableResult;

import taskapi.CompletionSource;

import trackers.StateTracker;

import widget.TextHelper;

import work.ErrorLogger;
import work.RetryResult;

import workers.ConstraintWorkerTags;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import io.flutter.plugin.common.MethodChannel;

/**
 * Runnable whose work is selected by {@link #kind}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Values 0 to 23 have their own cases. Any other value applies a typeface to a TextHelper.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public DispatchRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds the kind 18 connect timeout from the flag that marks success and the socket it may
     * close.
     */
    public DispatchRunnable(AtomicBoolean first, BluetoothSession session, BluetoothSocket second) {
        this.kind = 18;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                Processor processor = (Processor) this.first;
                GenerationalId id = (GenerationalId) this.second;
                // Every listener is told the id finished with reschedule = false, under
                // processor.lock just as in TaskRunnable's kind 0.
                synchronized (processor.lock) {
                    final ArrayList arrayList = processor.listeners;
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        ExecutionListener executionListener = (ExecutionListener) arrayList.get(i);
                        executionListener.onExecuted(id, false);
                    }
                }
                return;
            }
            case 1: {
                WorkerRunner runner = (WorkerRunner) this.first;
                Future future = (ListenableResult) this.second;
                // If the runner's own result future ended cancelled, the cancellation is passed to
                // the inner future with interruption allowed. Otherwise nothing happens.
                if (runner.resultFuture.value instanceof CancelledMarker) {
                    future.cancel(true);
                }
                return;
            }
            case 2: {
                WorkTimeout timeout = (WorkTimeout) this.first;
                WorkToken token = (WorkToken) this.second;
                timeout.launcher.stopWork(token, 3);
                return;
            }
            case 3: {
                final List list = (List) this.second;
                // Each listener receives the tracker's currentState as read at that moment. An
                // empty list does nothing.
                StateTracker tracker = (StateTracker) this.first;
                for (ConstraintListener listener : (Iterable<ConstraintListener>) list) {
                    listener.onConstraintChanged(tracker.currentState);
                }
                return;
            }
            case 4: {
                ForegroundRunnable foregroundRunnable = (ForegroundRunnable) this.first;
                SettableResult foregroundFuture = (SettableResult) this.second;
                // A foreground future that is still live is chained to the worker's
                // foregroundInfoAsync result. A cancelled one cancels the settable future instead
                // of chaining it.
                if (!(foregroundRunnable.future.value instanceof CancelledMarker)) {
                    foregroundFuture.setFuture(foregroundRunnable.worker.foregroundInfoAsync());
                } else {
                    foregroundFuture.cancel(true);
                }
                return;
            }
            case 5: {
                OptionalProvider optionalProvider = (OptionalProvider) this.first;
                Provider provider = (Provider) this.second;
                // Once a delegate other than EMPTY is set, any further call throws
                // IllegalStateException, so a provider can be supplied only once.
                if (optionalProvider.delegate != OptionalProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                OptionalProvider.DeferredHandler pending;
                synchronized (optionalProvider) {
                    // Taking handler and setting delegate under the provider's monitor makes
                    // both changes together for other code that synchronizes on it.
                    pending = optionalProvider.handler;
                    optionalProvider.handler = null;
                    optionalProvider.delegate = provider;
                }
                // The handler that waited for the provider is told of it outside the monitor.
                if (pending != null) {
                    pending.handle(provider);
                }
                return;
            }
            case 6: {
                LazySet lazySet = (LazySet) this.first;
                Provider provider = (Provider) this.second;
                synchronized (lazySet) {
                    // Until actualSet exists, the provider is queued in providers. After that,
                    // get() resolves it at once and its value is added directly.
                    if (lazySet.actualSet == null) {
                        lazySet.providers.add(provider);
                    } else {
                        lazySet.actualSet.add(provider.get());
                    }
                }
                return;
            }
            case 7: {
                ThreadConfig threadConfig = (ThreadConfig) this.first;
                Runnable runnable = (Runnable) this.second;
                // The thread priority and the optional StrictMode policy are applied to the
                // current thread before the wrapped runnable starts, so the runnable runs under
                // both. A null policy leaves the thread's policy unchanged.
                android.os.Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }
            case 8: {
                // Completes the completer's future with the callable's result.
                Callable callable = (Callable) this.first;
                Completer completer = (Completer) this.second;
                try {
                    Object value = callable.call();
                    DelegatingFuture future = (DelegatingFuture) completer.future;
                    // A null result is stored as NULL_VALUE, because the CAS expects null to mean
                    // the value slot is still empty. The CAS succeeds only if nothing has
                    // completed the future first, and only then does complete() run.
                    Object stored = value == null ? ResolvableSupport.NULL_VALUE : value;
                    if (ResolvableSupport.ATOMIC_HELPER.casValue(future, null, stored)) {
                        ResolvableSupport.complete(future);
                    }
                } catch (Exception e) {
                    // An exception from the callable fails the completer instead of escaping
                    // run().
                    completer.setException(e);
                }
                return;
            }
            case 9: {
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.first;
                ListenableResult innerFuture = (ListenableResult) this.second;
                synchronized (constraintTrackingWorker.lock) {
                    // When m is true, the worker's future is set to a RetryResult. Otherwise it is
                    // chained to innerFuture. Both choices are made under lock l.
                    if (constraintTrackingWorker.areConstraintsUnmet) {
                        SettableResult future = constraintTrackingWorker.future;
                        final String tag = ConstraintWorkerTags.TAG;
                        future.set(new RetryResult());
                    } else {
                        constraintTrackingWorker.future.setFuture(innerFuture);
                    }
                }
                return;
            }
            case 10: {
                ViewGroup container = (ViewGroup) this.first;
                container.endViewTransition((View) this.second);
                return;
            }
            case 11:
                ActivityBackSupport.addObserverForBackInvoker((FragmentActivity) this.first, (BackDispatcher) this.second);
                return;
            case 12: {
                JobService jobInfoSchedulerService = (JobInfoSchedulerService) this.first;
                JobParameters jobParameters = (JobParameters) this.second;
                // Tells the job service that the job is finished, passing false for jobFinished's
                // reschedule argument.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            }
            case 13:
                ((IntentDispatcher) this.first).dispatch((Intent) this.second);
                return;
            case 14: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.first;
                CompletionSource source = (CompletionSource) this.second;
                try {
                    // Whatever blockingGetToken() returns completes the source. An exception from it fails the
                    // source's task instead of escaping.
                    source.setResult(firebaseMessaging.blockingGetToken());
                } catch (Exception e) {
                    source.task.setException(e);
                }
                return;
            }
            case 15: {
                TokenTask tokenTask = (TokenTask) this.first;
                CompletionSource source = (CompletionSource) this.second;
                try {
                    // Same pattern as kind 14: fetch()'s value completes the source, and an
                    // exception fails its task.
                    source.setResult(tokenTask.fetch());
                } catch (Exception e) {
                    source.task.setException(e);
                }
                return;
            }
            case 16: {
                SerialExecutor serialExecutor = (SerialExecutor) this.first;
                final Runnable runnable = (Runnable) this.second;
                try {
                    // scheduleNext runs in finally, so the serial executor moves on to the next
                    // task even if this runnable throws.
                    runnable.run();
                } finally {
                    serialExecutor.scheduleNext();
                }
                return;
            }
            case 17: {
                CallbackBridge bridge = (CallbackBridge) this.first;
                // Invokes "kembali" on the bridge's channel with this string as the argument. The
                // reply goes to a MethodResultWrapper of kind 2 that holds the bridge and the
                // argument.
                String argument = (String) this.second;
                ((MethodChannel) bridge.channel).invokeMethod("kembali", argument, new MethodResultWrapper(bridge, argument, 2));
                return;
            }
            case 18: {
                // Closes the socket if the connection has not succeeded within the timeout.
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.first;
                BluetoothSocket socket = (BluetoothSocket) this.second;
                try {
                    // Waits 8000 ms, which is 8 s. If the flag is still false by then, the socket
                    // is closed, which unblocks a connect() still waiting on it in another thread.
                    // An interrupt during the wait ends the timeout without closing anything.
                    Thread.sleep(8000L);
                    if (!atomicBoolean.get()) {
                        try {
                            socket.close();
                        } catch (Throwable th) {
                            // A failure while closing is only logged.
                            ErrorLogger.log(th);
                        }
                    }
                } catch (InterruptedException ignored) {
                }
                return;
            }
            case 19: {
                MethodResultWrapper result = (MethodResultWrapper) this.first;
                PrinterException exception = (PrinterException) this.second;
                // PrinterException supplies its own error code. Kinds 20 to 22 use fixed codes
                // instead.
                result.error(exception.code, exception.getMessage(), null);
                return;
            }
            // A SecurityException is reported with code "izin" and its message.
            case 20:
                ((MethodResultWrapper) this.first).error("izin", ((SecurityException) this.second).getMessage(), null);
                return;
            // An IOException is reported with code "io_sambung" and its message.
            case 21:
                ((MethodResultWrapper) this.first).error("io_sambung", ((IOException) this.second).getMessage(), null);
                return;
            // An IllegalArgumentException is reported with code "tiada" and its message.
            case 22:
                ((MethodResultWrapper) this.first).error("tiada", ((IllegalArgumentException) this.second).getMessage(), null);
                return;
            // Delivers the action's value as a successful result, without any conversion.
            case 23:
                ((MethodResultWrapper) this.first).success(this.second);
                return;
            // Applies the typeface on whatever thread runs this task.
            default:
                ((TextHelper) this.first).applyTypeface((Typeface) this.second);
                return;
        }
    }
}
