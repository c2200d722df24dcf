/*
 * Stand-in for the SafeFuture of AndroidX concurrent-futures' CallbackToFutureAdapter: the future
 * side of a completer.Completer.
 */
package executors;

import resolvable.ResolvableSupport;

public final class DelegatingFuture extends ResolvableSupport {
}
