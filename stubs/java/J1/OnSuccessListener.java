/*
 * Stand-in for Google Play services' OnSuccessListener: called with a task's result once the task
 * has succeeded.
 */
package J1;

/**
 * Receives the result of a task that succeeded.
 */
public interface OnSuccessListener {

    void onSuccess(Object result);
}
