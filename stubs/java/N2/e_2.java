/*
 * Stand-in for Kotlin's Result.Failure under its shrunk name: the value a runCatching block gives
 * when its body threw.
 */
package N2;

/**
 * Holds the Throwable of a failed call.
 */
public final class e_2 {
    public final Throwable exception;

    public e_2(Throwable exception) {
        this.exception = exception;
    }
}
