/*
 * Stand-in for WorkManager's WorkSpecKt helpers: the generational id of a work spec.
 */
package specs;

import model.GenerationalId;
import model.WorkItem;

/**
 * Static helpers over {@link WorkItem}.
 */
public final class WorkItems {

    private WorkItems() {
    }

    /**
     * @return the id and generation of the item
     */
    public static GenerationalId idOf(WorkItem item) {
        return new GenerationalId(item.id, item.generation);
    }
}
