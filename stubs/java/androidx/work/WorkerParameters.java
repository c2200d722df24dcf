/*
 * Stand-in for WorkManager's WorkerParameters: the id of the work item a worker runs for, and its
 * tags.
 */
package androidx.work;

import java.util.List;
import java.util.UUID;

public final class WorkerParameters {
    public final UUID id;

    public final List<String> tags;

    public WorkerParameters(UUID id, List<String> tags) {
        this.id = id;
        this.tags = tags;
    }
}
