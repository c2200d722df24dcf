/*
 * Stand-in for Google Play services' TaskCompletionSource: the producer side of a task. Whoever
 * does the work completes the task through setResult, or through task.setException on failure.
 */
package taskapi;

/**
 * Owns one task and completes it with a result.
 */
public final class CompletionSource {

    /** The task this source completes. */
    public final J1.p_2 task = new J1.p_2();

    /**
     * Completes the task with the given result (null allowed). Throws IllegalStateException if the
     * task is already complete.
     */
    public void setResult(Object result) {
        task.setResult(result);
    }
}
