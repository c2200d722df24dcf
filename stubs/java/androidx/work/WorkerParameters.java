/*
 * Stand-in for WorkManager's WorkerParameters: what a worker is built with besides its context,
 * here the id of the work item it runs for and that item's tags.
 */
package androidx.work;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Per-run parameters handed to a worker's constructor.
 */
public final class WorkerParameters {
    public final UUID id;

    public final List<String> tags;

    public WorkerParameters(UUID id, List<String> tags) {
        this.id = id;
        this.tags = Collections.unmodifiableList(tags);
    }
}
