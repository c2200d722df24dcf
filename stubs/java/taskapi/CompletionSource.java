/*
 * Stand-in for Google Play services' TaskCompletionSource: the producer side of a task.
 */
package taskapi;

import com.google.android.gms.tasks.Task;

public final class CompletionSource {
    public final Task task = new Task();

    public void setResult(Object result) {
        task.setResult(result);
    }
}
