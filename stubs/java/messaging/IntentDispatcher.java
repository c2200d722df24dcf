/*
 * Stand-in for Firebase Messaging's intent dispatch step: receives an intent that a messaging
 * service takes in and dispatches it (DispatchRunnable kind 13 calls it).
 */
package messaging;

import android.content.Intent;

/**
 * Dispatches one incoming intent.
 */
public interface IntentDispatcher {

    void dispatch(Intent intent);
}
