/*
 * The notification jobs, called as the Dart side does on "luuqo/notifikasi", and the
 * rules of PushNotifier they rest on. Pulls go to the push server stand-in or to a tiny odd server.
 */
package com.luuqo.app;

import static android.app.Notification.EXTRA_TEXT;
import static android.app.Notification.EXTRA_TITLE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.CookieManager;
import androidx.work.WorkManager;
import androidx.work.impl.WorkDatabase;
import app.push.PushNotifier;
import com.google.firebase.messaging.FirebaseMessaging;
import com.luuqo.app.notifikasi.TarikWorker;
import com.sun.net.httpserver.HttpServer;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import model.WorkItem;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import pushserver.PushServer;
import testing.DartReply;
import com.google.firebase.FirebaseApp;

/**
 * Each test gets a fresh application with the notification permission granted and one MainActivity
 * set up, so calls through its messenger reach the channel handler. PushServer(0) binds port 0 and
 * lets the system pick a free port.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    /**
     * C is the channel that every call goes through. P is the runtime permission that the tests
     * grant and deny to switch dibenarkan and showNotification.
     */
    static final String C = "luuqo/notifikasi", P = "android.permission.POST_NOTIFICATIONS";
    Application app;
    SharedPreferences prefs;
    NotificationManager nm;
    MainActivity act;
    PushServer push;
    String base;
    /**
     * Holds the servers started by odd, so that down can stop each one after the test.
     */
    final List<HttpServer> odd = new ArrayList<>();

    @Before
    public void up() throws Exception {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("luuqo_notifikasi", 0);
        nm = app.getSystemService(NotificationManager.class);
        shadowOf(app).grantPermissions(P);
        act = Robolectric.buildActivity(MainActivity.class).setup().get();
        push = new PushServer(0);
        base = "http://127.0.0.1:" + push.port();
    }

    @After
    public void down() {
        // Servers are stopped after every test, including failed ones, so their ports and threads
        // do not leak into the next test.
        push.stop();
        odd.forEach(s -> s.stop(0));
    }

    /**
     * Sends a method call as the Dart side would, then idles the main looper until a reply
     * arrives. DartReply.until fails the test after about 5 seconds with no answer. value stays
     * null on an error or notImplemented reply, so tests that compare values also catch those
     * replies.
     */
    DartReply call(String method, Object args) throws Exception {
        DartReply r = new DartReply();
        act.messenger.callFromDart(C, method, args, r);
        DartReply.until(() -> r.answered);
        return r;
    }

    /** A server answering every request with code and body; its base gets a cookie. */
    String odd(int code, String body) throws Exception {
        // Binding to port 0 gives a free port. The cookie set on the returned base lets a pull get
        // past its session check and actually fetch, so the test reaches the odd reply.
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.createContext("/", x -> {
            byte[] b = body.getBytes();
            x.sendResponseHeaders(code, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        s.start();
        odd.add(s);
        String url = "http://127.0.0.1:" + s.getAddress().getPort();
        CookieManager.getInstance().setCookie(url, "sesi=abc");
        return url;
    }

    /**
     * String.valueOf turns a missing extra into the text "null" instead of throwing, so a missing
     * field shows up as a plain assertion mismatch.
     */
    static String text(Notification n, String key) {
        return String.valueOf(n.extras.getCharSequence(key));
    }

    /**
     * Reads the luuqo_url extra of the intent saved in the notification's content PendingIntent,
     * which is where a tap on the notification leads.
     */
    static String url(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent().getStringExtra("luuqo_url");
    }

    @Test
    public void dibenarkan() throws Exception {
        // The answer follows the live permission state: the same call flips from true to false
        // once P is denied.
        assertEquals(true, call("dibenarkan", null).value);
        shadowOf(app).denyPermissions(P);
        assertEquals(false, call("dibenarkan", null).value);
    }

    @Test
    public void peranti() throws Exception {
        // Two calls return the same id. A stored value of 32 capital A's is not kept: it is
        // replaced by 32 lowercase hex digits, and the new value is written back under the same
        // key.
        Object id = call("peranti", null).value;
        assertEquals(id, call("peranti", null).value);
        prefs.edit().putString("peranti", "A".repeat(32)).commit();
        String fresh = (String) call("peranti", null).value;
        assertTrue(fresh, fresh.matches("[0-9a-f]{32}"));
        assertEquals(fresh, prefs.getString("peranti", null));
    }

    @Test
    public void jadual() throws Exception {
        // jadual stores asal and ua and enqueues unique work named luuqo-tarik that runs
        // TarikWorker every 900000 ms, which is 15 minutes. The fcm key is filled later, so the
        // test waits for it.
        assertEquals(true, call("jadual", Map.of("asal", "http://h", "ua", "U")).value);
        assertEquals("http://h", prefs.getString("asal", null));
        assertEquals("U", prefs.getString("ua", null));
        DartReply.until(() -> prefs.getString("fcm", null) != null);
        assertEquals(FirebaseMessaging.getInstance(FirebaseApp.getInstance()).blockingGetToken(), prefs.getString("fcm", null));
        WorkDatabase db = WorkManager.getInstance(app).database;
        WorkItem w = db.workSpecDao().getUniqueWork("luuqo-tarik");
        assertEquals(TarikWorker.class.getName(), w.workerClassName);
        assertEquals(900000L, w.intervalMillis);
        // With no arguments, asal and ua fall back to the values checked below. The work eligible
        // for scheduling is still exactly w, one item.
        assertEquals(true, call("jadual", null).value);
        assertEquals("https://app.example", prefs.getString("asal", null));
        assertEquals("ExampleClient", prefs.getString("ua", null));
        assertEquals(List.of(w), db.workSpecDao().getEligibleForScheduling(9));
    }

    @Test
    public void tarik() throws Exception {
        // Queues two items, ids 7 and 8, on the push server before the pull.
        HttpURLConnection q = (HttpURLConnection) new URL(base + "/push/app/queue").openConnection();
        q.setDoOutput(true);
        q.getOutputStream().write("[{\"id\":7,\"title\":\"A\",\"url\":\"/a\"},{\"id\":8,\"title\":\"B\",\"url\":\"/b\"}]".getBytes());
        assertEquals(200, q.getResponseCode());
        // The token and the cookie are set first so that the pull request carries them; the checks
        // on pulls().get(0) confirm this.
        prefs.edit().putString("fcm", "tok").commit();
        CookieManager.getInstance().setCookie(base, "sesi=abc");
        // The result is the count of items shown. Each item's id becomes the notification id, its
        // title becomes the notification title, and its url becomes the tap target.
        assertEquals(2, call("tarik", Map.of("asal", base)).value);
        for (int id = 7; id <= 8; id++) {
            Notification n = shadowOf(nm).getNotification(id);
            assertEquals(id == 7 ? "A" : "B", text(n, EXTRA_TITLE));
            assertEquals(id == 7 ? "/a" : "/b", url(n));
        }
        Map<String, String> seen = push.pulls().get(0);
        assertTrue(seen.get("cookie").contains("sesi=abc"));
        assertEquals(PushNotifier.getDeviceId(app), seen.get("device"));
        assertEquals("tok", seen.get("fcm"));

        // With no cookie, tarik returns 0 and sends no request, since the pull count stays at 1.
        CookieManager.getInstance().removeAllCookies(null);
        assertEquals(0, call("tarik", Map.of("asal", base)).value);
        assertEquals(1, push.pulls().size());
        // A 201 reply shows nothing, even though its body has ok true and one item: the
        // notification count stays at 2.
        assertEquals(0, call("tarik", Map.of("asal", odd(201, "{\"ok\":true,\"items\":[{\"id\":1}]}"))).value);
        assertEquals(2, shadowOf(nm).size());
    }

    @Test
    public void tap() throws Exception {
        // The launch intent's luuqo_url is handed out once by urlKetukan and then cleared, so a
        // second call gives null. A new intent without a Dart handler sets it again.
        Intent tapped = new Intent(app, MainActivity.class).putExtra("luuqo_url", "/x");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, tapped).setup();
        act = c.get();
        assertEquals("/x", call("urlKetukan", null).value);
        assertNull(call("urlKetukan", null).value);
        c.newIntent(new Intent().putExtra("luuqo_url", "/y"));
        assertEquals("/y", call("urlKetukan", null).value);
        List<Object> buka = new ArrayList<>();
        // Once a Dart handler is set on C, a new intent with a url is pushed to Dart as method
        // buka with that url, and urlKetukan has nothing left to give.
        act.messenger.setDartHandler(C, (m, r) -> {
            buka.add(m.method + " " + m.arguments);
            r.success(null);
        });
        c.newIntent(new Intent().putExtra("luuqo_url", "/z"));
        assertEquals(List.of("buka /z"), buka);
        assertNull(call("urlKetukan", null).value);
    }

    @Test
    public void bukaTetapan() throws Exception {
        // The reply is true, and the started activity is the app-notification settings screen for
        // package com.luuqo.app.
        assertEquals(true, call("bukaTetapan", null).value);
        Intent i = shadowOf(act).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", i.getAction());
        assertEquals("com.luuqo.app", i.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }

    @Test
    public void backgroundPull() throws Exception {
        // Scheduling pulls once as soon as the looper idles. idleFor adds up: nothing new at 14
        // minutes, then a second pull at 15, which matches the 900000 ms interval.
        CookieManager.getInstance().setCookie(base, "sesi=abc");
        call("jadual", Map.of("asal", base));
        shadowOf(getMainLooper()).idle();
        assertEquals(1, push.pulls().size());
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(14));
        assertEquals(1, push.pulls().size());
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(2, push.pulls().size());
    }

    @Test
    public void showNotificationRules() throws Exception {
        // The id 0x180000005 does not fit in an int, yet the notification is posted under id 5.
        // The 130-character title is cut to 120 characters and the 510-character body to 500.
        PushNotifier p = PushNotifier.INSTANCE;
        String t = "t".repeat(130), b = "b".repeat(510);
        assertTrue(p.showNotification(app, new JSONObject().put("id", 0x180000005L).put("title", t).put("body", b)));
        Notification n = shadowOf(nm).getNotification(5);
        assertEquals(t.substring(0, 120), text(n, EXTRA_TITLE));
        assertEquals(b.substring(0, 500), text(n, EXTRA_TEXT));
        // A blank title with tag g posts nothing under id 9. Instead it posts under tag g with id
        // 1, titled Acme, with /app as its tap url.
        assertTrue(p.showNotification(app, new JSONObject().put("id", 9).put("title", " ").put("tag", "g")));
        assertNull(shadowOf(nm).getNotification(9));
        n = shadowOf(nm).getNotification("g", 1);
        assertEquals("Acme", text(n, EXTRA_TITLE));
        assertEquals("/app", url(n));
        shadowOf(app).denyPermissions(P);
        // With the permission denied, showNotification returns false even for an empty object.
        assertFalse(p.showNotification(app, new JSONObject()));
    }

    @Test
    public void pullEarlyExits() throws Exception {
        PushNotifier p = PushNotifier.INSTANCE;
        // The cookie is set so that a missing session cannot explain the 0. Each case returns 0
        // and posts nothing: a non-http scheme, a body whose ok is false, and a body that is not
        // JSON.
        CookieManager.getInstance().setCookie("ftp://127.0.0.1:1", "sesi=abc");
        assertEquals(0, p.pullAndShow(app, "ftp://127.0.0.1:1"));
        assertEquals(0, p.pullAndShow(app, odd(200, "{\"ok\":false,\"items\":[{\"id\":1}]}")));
        assertEquals(0, p.pullAndShow(app, odd(200, "nope")));
        assertEquals(0, shadowOf(nm).size());
    }
}
