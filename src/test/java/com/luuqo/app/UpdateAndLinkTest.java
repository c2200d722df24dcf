/*
 * Drives the update-install channel, the back-link channel and a few platform helpers through one
 * MainActivity. pasang calls luuqo/kemaskini with a file path and turns the reply map of ok and
 * kod into text for comparison. VIEW intents that carry data are forwarded to Dart on
 * luuqo/kembali. The helpers' results are checked through Robolectric shadows.
 */
package com.luuqo.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import app.devices.*;
import app.tasks.NoBackupDirProvider;
import java.io.File;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import testing.DartReply;
import dev.fluttercommunity.plus.share.Share;
import io.flutter.embedding.android.FlutterView;

@RunWith(RobolectricTestRunner.class)
public class UpdateAndLinkTest {
    /**
     * JUnit creates a new test instance for each test method, so every test gets its own
     * controller and activity.
     */
    private final ActivityController<MainActivity> ctl = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity act = ctl.get();

    /**
     * The reply is read right after the call without waiting, so these checks hold only when the
     * handler answers synchronously. Otherwise String.valueOf gives "null".
     */
    private String pasang(File f) {
        DartReply r = new DartReply();
        act.messenger.callFromDart("luuqo/kemaskini", "pasang", Map.of("fail", f.getPath()), r);
        return String.valueOf(r.value);
    }

    @Test
    public void installsADownloadedUpdate() throws Exception {
        File apk = new File(act.getCacheDir(), "u.apk");
        assertEquals("{ok=false, kod=tiada}", pasang(apk));
        assertTrue(apk.createNewFile());
        shadowOf(act.getPackageManager()).setCanRequestPackageInstalls(false);
        assertEquals("{ok=false, kod=izin}", pasang(apk));
        shadowOf(act.getPackageManager()).setCanRequestPackageInstalls(true);
        assertEquals("{ok=true, kod=}", pasang(apk));
        Intent i = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("com.luuqo.app.kemaskini", i.getData().getAuthority());
        assertEquals(apk.getCanonicalPath(), i.getData().getPath());
        assertEquals("application/vnd.android.package-archive", i.getType());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK, i.getFlags());
    }

    @Test
    public void newIntentWithDataReachesKembali() {
        // The handler never replies, since only the call itself is being checked.
        List<String> got = new ArrayList<>();
        act.messenger.setDartHandler("luuqo/kembali", (c, r) -> got.add(c.method + " " + c.arguments));
        // An intent with no data sends nothing. Only the VIEW intent with a uri reaches Dart, as
        // method kembali with the uri text.
        ctl.newIntent(new Intent());
        ctl.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("luuqo://buka/x?y=1")));
        assertEquals(List.of("kembali luuqo://buka/x?y=1"), got);
    }

    @Test
    public void platformHelpers() {
        // ResultTask kind 1 over a Share yields the share provider authority.
        assertEquals("com.luuqo.app.flutter.share_provider", new ResultTask(1, new Share(act.getApplication(), null)).invoke());
        assertTrue(AndroidCompat.srgbColorSpace().isSrgb());
        DiscoveryReceiver rx = new DiscoveryReceiver(null, null, null, 1);
        AndroidCompat.registerReceiver(act, rx, new IntentFilter("x"));
        // The receiver must be registered with flags 4 exactly, not merely registered.
        assertTrue(shadowOf(act.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(w -> w.broadcastReceiver == rx && w.flags == 4));
        FlutterView v = new FlutterView(act);
        // The view is marked important for autofill, and the no-backup directory resolves to the
        // activity's own getNoBackupFilesDir.
        AndroidCompat.makeImportantForAutofill(v);
        assertEquals(View.IMPORTANT_FOR_AUTOFILL_YES, v.getImportantForAutofill());
        assertEquals(act.getNoBackupFilesDir(), NoBackupDirProvider.INSTANCE.resolveNoBackupDir(act));
    }
}
