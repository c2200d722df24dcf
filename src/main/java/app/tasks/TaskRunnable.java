/*
 * Packs five unrelated background jobs into one Runnable selected by kind, and casts up to three
 * untyped fields per case. The jobs are: finishing a work runner in the Processor and notifying
 * its ExecutionListeners; starting an emoji font load on a supplied pool; passing a transport
 * event to its backend and the event store; running a service intent and then signalling
 * completion; and running a printer action whose outcome is posted back through DispatchRunnable
 * kinds 19 to 23. Most cases catch their own failures and log or report them instead of letting
 * them escape run().
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import app.devices.PrinterException;
import app.devices.PrinterPlugin;

import backends.Backend;

import callbacks.ErrorRunnable;

import cct.CctBackend;

import emoji.FontLoader;

import emojiconfig.DefaultConfigs;

import fontload.FontConfig;
import fontload.FontMetadataLoader;
import fontload.LoaderCallback;

import kotlin.jvm.functions.Function0;

import futures.ListenableResult;

import handlers.ProviderHandler;

import messaging.IntentTaskService;

import model.GenerationalId;

import persistence.EventStore;

import results.MethodResultWrapper;

import scheduling.EventScheduler;

import sections.StoreSection;

import specs.WorkItems;

import sync.SyncGuard;

import taskapi.CompletionSource;

import transport.EventContext;
import transport.TransportEvent;

import work.ErrorLogger;
import work.WorkLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

/**
 * Runnable whose work is selected by {@link #kind}.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Picks the case in run(). Values 0 to 3 have their own cases, and any other value takes the
     * printer action path.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    /** Told how scheduling ended; only the kind 2 constructor sets it. */
    public ProviderHandler handler;

    public TaskRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds a kind 2 task. The event is stored in third, which is where case 2 reads it back.
     */
    public TaskRunnable(EventScheduler scheduler, EventContext context, ProviderHandler handler, TransportEvent event) {
        this.kind = 2;
        this.first = scheduler;
        this.second = context;
        this.third = event;
        this.handler = handler;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // A worker finished: drop it from the processor and notify the listeners.
                Processor processor = (Processor) this.first;
                Future future = (ListenableResult) this.second;
                WorkerRunner runner = (WorkerRunner) this.third;
                boolean booleanValue;
                try {
                    // Blocks until the runner's future resolves. A Boolean true becomes the
                    // reschedule flag passed to every listener.
                    booleanValue = (Boolean) future.get();
                } catch (InterruptedException | ExecutionException ignored) {
                    // An interrupted or failed future counts as reschedule = true, so listeners
                    // are still told something rather than left without a result.
                    booleanValue = true;
                }
                // Holding processor.lock makes the worker lookup, the cleanup and the listener
                // loop one step for any other code that takes the same lock.
                synchronized (processor.lock) {
                    GenerationalId id = WorkItems.idOf(runner.workSpec);
                    String workSpecId = id.workSpecId;
                    // The worker is removed only if the processor still maps this id to this exact
                    // runner. A different runner registered under the same id is left in place.
                    if (processor.getWorker(workSpecId) == runner) {
                        processor.cleanUpWorker(workSpecId);
                    }
                    WorkLogger.get().debug(Processor.TAG, Processor.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + booleanValue);
                    final ArrayList arrayList = processor.listeners;
                    int size = arrayList.size();
                    // Listeners run while the lock is held, so a listener that blocks also holds
                    // up every other user of processor.lock.
                    for (int index = 0; index < size; index++) {
                        ((ExecutionListener) arrayList.get(index)).onExecuted(id, booleanValue);
                    }
                }
                return;
            }
            case 1: {
                final FontLoader loader = (FontLoader) this.first;
                ErrorLogger errorLogger = (ErrorLogger) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                try {
                    FontConfig config = DefaultConfigs.create((Context) loader.context);
                    // A null config means no font provider exists. Throwing here sends that case
                    // to the same catch block as load failures.
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader metadataLoader = (FontMetadataLoader) config.metadataLoader;
                    // The supplied pool is set as the loader's executor under the loader's own
                    // lock, before load() is called.
                    synchronized (metadataLoader.lock) {
                        metadataLoader.executor = threadPoolExecutor;
                    }
                    config.metadataLoader.load(new LoaderCallback(errorLogger, threadPoolExecutor));
                } catch (Throwable th) {
                    // Any failure, including the missing-provider case, is reported to the error
                    // logger, and the supplied pool is shut down.
                    errorLogger.report(th);
                    threadPoolExecutor.shutdown();
                }
                return;
            }
            case 2: {
                EventScheduler scheduler = (EventScheduler) this.first;
                EventContext context = (EventContext) this.second;
                String backendName = context.backendName;
                TransportEvent event = (TransportEvent) this.third;
                Logger logger = EventScheduler.LOGGER;
                try {
                    Backend backend = scheduler.backendRegistry.get(backendName);
                    // For an unregistered backend name the code logs a warning and hands the handler
                    // an IllegalArgumentException. The event is neither decorated nor stored.
                    if (backend == null) {
                        String str = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(str);
                        handler.onSchedule(new IllegalArgumentException(str));
                    } else {
                        // The backend decorates the event first. A StoreSection of kind 1, holding
                        // the scheduler, the context and the decorated event, then runs inside the
                        // guard's critical section.
                        TransportEvent decorated = ((CctBackend) backend).decorate(event);
                        SyncGuard guard = scheduler.guard;
                        StoreSection section = new StoreSection(scheduler, context, decorated, 1);
                        ((EventStore) guard).runCriticalSection(section);
                        handler.onSchedule(null);
                    }
                } catch (Exception e) {
                    // Exceptions from the lookup, the decoration or the store are logged with
                    // their message and then handed to the handler.
                    logger.warning("Error scheduling event " + e.getMessage());
                    handler.onSchedule(e);
                }
                return;
            }
            case 3: {
                IntentTaskService service = (IntentTaskService) this.first;
                Intent intent = (Intent) this.second;
                CompletionSource source = (CompletionSource) this.third;
                try {
                    // An exception from handleIntent still propagates, but the finally block first
                    // completes the source with null, so anyone waiting on it is released either
                    // way.
                    service.handleIntent(intent);
                } finally {
                    source.setResult(null);
                }
                return;
            }
            default: {
                // Runs the action off the main thread and reports its outcome on the plugin's handler.
                Function0 action = (Function0) this.first;
                Handler handler = (Handler) ((PrinterPlugin) this.second).mainHandler;
                MethodResultWrapper result = (MethodResultWrapper) this.third;
                try {
                    if (false) {
                        throw (PrinterException) null;
                    }
                    if (false) {
                        throw (IOException) null;
                    }
                    // A successful value goes to DispatchRunnable kind 23, which calls
                    // result.success on the handler's thread.
                    Object value = action.invoke();
                    handler.post(new DispatchRunnable(result, 23, value));
                } catch (PrinterException e) {
                    // Each known exception type maps to its own DispatchRunnable kind: 19 for
                    // PrinterException, 20 for SecurityException, 21 for IOException, 22 for
                    // IllegalArgumentException. Every one of them ends in result.error on the
                    // handler's thread.
                    handler.post(new DispatchRunnable(result, 19, e));
                } catch (SecurityException e) {
                    handler.post(new DispatchRunnable(result, 20, e));
                } catch (IOException e) {
                    handler.post(new DispatchRunnable(result, 21, e));
                } catch (IllegalArgumentException e) {
                    handler.post(new DispatchRunnable(result, 22, e));
                } catch (Throwable e) {
                    // Any other Throwable is handed to ErrorRunnable, so the action's outcome is
                    // always posted to the handler.
                    handler.post(new ErrorRunnable(result, e, 1));
                }
                return;
            }
        }
    }
}
