/*
 * Stand-in for Firebase Messaging's intent dispatch step (DispatchRunnable kind 13).
 */
package messaging;

import android.content.Intent;

public interface IntentDispatcher {
    void dispatch(Intent intent);
}
