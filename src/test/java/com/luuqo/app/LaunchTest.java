/*
 * The launch: starts MainActivity and talks to it as the Dart code does.
 */
package com.luuqo.app;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.DartReply;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void startsAndAnswersTheNotificationChannel() {
        // setup() runs onCreate, so the "luuqo/notifikasi" channel is already registered.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        DartReply id = new DartReply();
        activity.messenger.callFromDart("luuqo/notifikasi", "peranti", null, id);
        // The device id is 32 lowercase hex digits; on failure the message shows the actual value.
        assertTrue(String.valueOf(id.value), ((String) id.value).matches("[0-9a-f]{32}"));

        DartReply unknown = new DartReply();
        activity.messenger.callFromDart("luuqo/notifikasi", "tidakAda", null, unknown);
        // A method the channel does not know is answered notImplemented.
        assertTrue(unknown.notImplemented);
    }
}
