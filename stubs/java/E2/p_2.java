/*
 * Stand-in for Flutter's MethodChannel under its shrunk name: a named channel on a messenger. The
 * platform sets the handler for Dart's calls with b(...) and calls Dart with a(...).
 */
package E2;

import i.J_2;

/**
 * Method channel; all the work is done by the messenger.
 */
public final class p_2 {
    public final J_2 messenger;
    public final String name;

    public p_2(J_2 messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Sets the handler for the calls Dart makes on this channel (null removes it). */
    public void b(n_2 handler) {
        this.messenger.setMethodHandler(this.name, handler);
    }

    /** Calls the method on the Dart side; its answer, or notImplemented, goes to result. */
    public void a(String method, Object arguments, o_2 result) {
        this.messenger.invokeDart(this.name, method, arguments, result);
    }
}
