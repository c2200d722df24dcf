/*
 * Posts a failure to the main thread as a method-call answer. TaskRunnable's printer path builds
 * it (kind 1) for a Throwable that none of its typed cases (DispatchRunnable kinds 19 to 22) covers,
 * so every printer action still gets exactly one answer.
 */
package callbacks;

import results.MethodResultWrapper;

/**
 * Runnable whose work is selected by {@link #kind}.
 */
public final class ErrorRunnable implements Runnable {
    /** Kind 1 is the only one built; any other value acts the same. */
    public final int kind;

    /** The MethodResultWrapper to answer. */
    public final Object result;

    /** The Throwable to report. */
    public final Object error;

    public ErrorRunnable(Object result, Object error, int kind) {
        this.kind = kind;
        this.result = result;
        this.error = error;
    }

    @Override
    public void run() {
        switch (this.kind) {
            default:
                // The throwable's toString carries its class name as well as its message.
                ((MethodResultWrapper) this.result).error("ralat", this.error.toString(), null);
                return;
        }
    }
}
