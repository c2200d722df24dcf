/*
 * Stand-in for Firebase Messaging's token fetch callable (DispatchRunnable kind 15).
 */
package messaging;

public interface TokenTask {
    Object fetch() throws Exception;
}
