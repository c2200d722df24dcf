/*
 * Stand-in for Flutter's MethodChannel under its shrunk name: b(...) sets the handler of Dart's
 * calls, a(...) calls Dart, both through the messenger.
 */
package E2;

import i.J_2;

public final class p_2 {
    public final J_2 messenger;
    public final String name;

    public p_2(J_2 messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void b(n_2 handler) {
        messenger.setMethodHandler(name, handler);
    }

    public void a(String method, Object arguments, o_2 result) {
        messenger.invokeDart(name, method, arguments, result);
    }
}
