/*
 * Stand-in for Google Play services' OnSuccessListener: told a task's result once it succeeded.
 */
package J1;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
