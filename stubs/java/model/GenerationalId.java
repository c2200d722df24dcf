/*
 * Stand-in for WorkManager's WorkGenerationalId: a work spec id and the generation of that spec.
 */
package model;

public final class GenerationalId {
    public final String workSpecId;

    public final int generation;

    public GenerationalId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }
}
