/*
 * Stand-in for Kotlin's Result.Failure under its shrunk name: the Throwable of a failed call.
 */
package N2;

public final class e_2 {
    public final Throwable exception;

    public e_2(Throwable exception) {
        this.exception = exception;
    }
}
