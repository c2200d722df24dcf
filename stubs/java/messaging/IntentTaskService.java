/*
 * Stand-in for Firebase Messaging's intent-handling service: handles one intent on a background
 * thread (TaskRunnable kind 3 calls it and then completes a CompletionSource).
 */
package messaging;

import android.content.Intent;

/**
 * Handles one intent.
 */
public interface IntentTaskService {

    void handleIntent(Intent intent);
}
