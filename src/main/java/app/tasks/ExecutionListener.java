/*
 * Callback telling listeners which work generation finished and whether it should be rescheduled.
 */
package app.tasks;

import model.GenerationalId;

/**
 * Notified when a piece of work has finished executing.
 */
public interface ExecutionListener {
    void onExecuted(GenerationalId id, boolean reschedule);

}
