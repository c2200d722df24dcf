/*
 * Stand-in for Flutter's EventChannel under its shrunk name: a named event stream on a messenger;
 * a(...) sets the stream handler that Dart's listen and cancel reach.
 */
package E2;

import i.J_2;

/**
 * Event channel; the messenger keeps the stream handler.
 */
public final class j_2 {
    public final J_2 messenger;
    public final String name;

    public j_2(J_2 messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Sets the stream handler of this channel (null removes it). */
    public void a(h_2 streamHandler) {
        this.messenger.setStreamHandler(this.name, streamHandler);
    }
}
