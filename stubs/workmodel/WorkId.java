/*
 * Unlike WorkManager's data class, equality here is identity.
 */
package workmodel;

/**
 * Stand-in for WorkManager's WorkGenerationalId (WorkManager is not on the build): a work id and its
 * generation.
 */
public final class WorkId {
    public final String workSpecId;
    public final int generation;

    public WorkId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public String toString() {
        return "WorkGenerationalId(workSpecId=" + workSpecId + ", generation=" + generation + ")";
    }
}
