/*
 * Runs one of two jobs chosen by kind, casting the three untyped fields to the types that job
 * needs, so every caller must pair the kind with matching arguments. Kind 0 reads a work spec's
 * tags and the spec itself through the Processor's database. Any other kind hands a callable to an
 * executor's delegate.
 */
package app.tasks;

import androidx.work.impl.WorkDatabase;

import completer.Completer;

import executors.DelegatingExecutor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Callable whose work is selected by {@link #kind}.
 */
public final class ResultCallable implements Callable {
    public final int kind;

    public final Object owner;

    public final Object list;

    public final Object key;

    public ResultCallable(Object owner, Object list, Object key, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.list = list;
        this.key = key;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0: {
                // Collects the tags of the work spec and loads the spec itself.
                Processor processor = (Processor) this.owner;
                ArrayList list = (ArrayList) this.list;
                String key = (String) this.key;
                WorkDatabase database = processor.database;
                // Tags are appended with addAll, so anything already in the caller's list stays
                // ahead of them.
                list.addAll(database.workTagDao().getTags(key));
                return database.workSpecDao().getWorkItem(key);
            }
            default: {
                DelegatingExecutor executor = (DelegatingExecutor) this.owner;
                Callable callable = (Callable) this.list;
                Completer completer = (Completer) this.key;
                // The returned Future comes from the delegate; the completer is resolved later,
                // when the delegate runs the kind 8 DispatchRunnable.
                return executor.delegate.submit(new DispatchRunnable(callable, 8, completer));
            }
        }
    }
}
