/*
 * Stand-in for Google Play services' TaskCompletionSource: the producer side of a task.
 */
package taskapi;

public final class CompletionSource {
    public final J1.p_2 task = new J1.p_2();

    public void setResult(Object result) {
        task.setResult(result);
    }
}
