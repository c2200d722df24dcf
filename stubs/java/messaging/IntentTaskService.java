/*
 * Stand-in for Firebase Messaging's intent-handling service (TaskRunnable kind 3).
 */
package messaging;

import android.content.Intent;

public interface IntentTaskService {
    void handleIntent(Intent intent);
}
