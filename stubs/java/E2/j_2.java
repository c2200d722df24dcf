/*
 * Stand-in for Flutter's EventChannel under its shrunk name: a(...) sets the stream handler that
 * Dart's listen and cancel reach through the messenger.
 */
package E2;

import i.J_2;

public final class j_2 {
    public final J_2 messenger;
    public final String name;

    public j_2(J_2 messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void a(h_2 streamHandler) {
        messenger.setStreamHandler(name, streamHandler);
    }
}
