/*
 * Stand-in for Google Play services' OnSuccessListener: told a task's result once it succeeded.
 */
package com.google.android.gms.tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
