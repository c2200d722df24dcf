/*
 * Names one run of a work item by its GenerationalId, so that code stopping work (DispatchRunnable
 * kind 2 hands a token to a launcher's stopWork) says which generation it means.
 */
package app.tasks;

import model.GenerationalId;

/**
 * Token for one start of a work item.
 */
public final class WorkToken {
    public final GenerationalId id;

    public WorkToken(GenerationalId id) {
        this.id = id;
    }
}
