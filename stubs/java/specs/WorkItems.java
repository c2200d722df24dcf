/*
 * Stand-in for WorkManager's WorkSpecKt helpers: the generational id of a work spec.
 */
package specs;

import model.GenerationalId;
import model.WorkItem;

public final class WorkItems {
    public static GenerationalId idOf(WorkItem item) {
        return new GenerationalId(item.id, item.generation);
    }
}
