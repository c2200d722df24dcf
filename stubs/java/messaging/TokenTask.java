/*
 * Stand-in for Firebase Messaging's token fetch callable: produces a value, or fails with an
 * exception (DispatchRunnable kind 15 completes a CompletionSource with it).
 */
package messaging;

/**
 * Fetches a token.
 */
public interface TokenTask {

    Object fetch() throws Exception;
}
