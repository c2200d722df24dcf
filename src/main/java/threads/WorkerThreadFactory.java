/*
 * Makes the named background threads of the app's executors. kind picks the name prefix; each
 * thread gets the next number of its factory, so a kind 2 factory makes "luuqo-notifikasi-1",
 * "luuqo-notifikasi-2" and so on. The threads are daemons, so idle workers never keep the process
 * alive.
 */
package threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread factory whose thread names are selected by {@link #kind}.
 */
public final class WorkerThreadFactory implements ThreadFactory {

    public final int kind;

    private final AtomicInteger count = new AtomicInteger();

    public WorkerThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        String prefix;
        switch (this.kind) {
            case 2:
                // NotificationPlugin's single worker for "tarik" requests
                prefix = "luuqo-notifikasi-";
                break;
            case 3:
                // PrinterPlugin's single worker for printer tasks
                prefix = "luuqo-pencetak-";
                break;
            default:
                prefix = "luuqo-pekerja-" + this.kind + "-";
                break;
        }
        Thread thread = new Thread(runnable, prefix + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
