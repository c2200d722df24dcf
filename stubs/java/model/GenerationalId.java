/*
 * Stand-in for WorkManager's WorkGenerationalId: a work spec id together with the generation of
 * that spec. ExecutionListener, TaskRunnable kind 0 and DispatchRunnable kind 0 pass it around and
 * read workSpecId.
 */
package model;

/**
 * Names one generation of one work item.
 */
public final class GenerationalId {
    public final String workSpecId;

    public final int generation;

    public GenerationalId(String workSpecId, int generation) {
        if (workSpecId == null) {
            throw new NullPointerException("workSpecId");
        }
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GenerationalId)) {
            return false;
        }
        GenerationalId id = (GenerationalId) other;
        return generation == id.generation && workSpecId.equals(id.workSpecId);
    }

    @Override
    public int hashCode() {
        return workSpecId.hashCode() * 31 + generation;
    }

    @Override
    public String toString() {
        return "GenerationalId(workSpecId=" + workSpecId + ", generation=" + generation + ")";
    }
}
