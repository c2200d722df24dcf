/*
 * Fetches pending notifications from a web server using the cookies of the app's WebView session,
 * and shows each one as a native Android notification. pullAndShow drives the flow: it checks
 * notification permission, resolves the base address, and reads the WebView cookie for that
 * address. It then sends a GET with that cookie and a persistent random device id, stores any
 * returned cookies, and passes every item of the JSON reply to showNotification. schedulePull
 * registers a unique periodic background job that repeats the pull while a network is connected.
 * All state lives in one private SharedPreferences file and in the shared CookieManager.
 */
package app.push

import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.webkit.CookieManager
import android.webkit.WebSettings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import channel.NotificationChannelApi
import com.luuqo.app.MainActivity
import com.luuqo.app.R
import com.luuqo.app.notifikasi.TarikWorker
import java.net.HttpURLConnection
import java.net.URL
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import org.json.JSONObject
import support.NotificationSupport

/**
 * Pull notifikasi dari server → notifikasi Android.
 *
 * Flow:
 *   1. Ambil webCookies dari CookieManager
 *   2. GET /push/app/pull dengan cookie + device id
 *   3. Tampilkan notifikasi native lewat NotificationCompat
 */
object PushNotifier {

    /**
     * These keys index the same preferences file; getDeviceId writes KEY_DEVICE_ID, while
     * KEY_LAST_FCM, KEY_WEB_BASE and KEY_UA are only read in this object.
     */
    private const val PREF = "luuqo_notifikasi"
    private const val KEY_DEVICE_ID = "peranti"
    private const val KEY_LAST_FCM = "fcm"
    private const val KEY_WEB_BASE = "asal"
    private const val KEY_UA = "ua"
    private const val WEB_DEFAULT = "https://app.acme.example"
    private const val CHANNEL_ID = "luuqo_umum"

    // ─── Deteksi izin ───────────────────────────────────────────────────────

    fun isEnabled(ctx: Context): Boolean {
        // From API 33 the runtime POST_NOTIFICATIONS grant is required in addition to the
        // app-level switch; below 33 only the switch is checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val izin = ContextCompat.checkSelfPermission(ctx, Manifest.permission.POST_NOTIFICATIONS)
            if (izin != PackageManager.PERMISSION_GRANTED) return false
        }
        return NotificationManagerCompat.from(ctx).areNotificationsEnabled()
    }

    // ─── Jadwal heartbeat (WorkManager) ─────────────────────────────────────

    @JvmStatic
    fun schedulePull(context: Context) {
        val workRequest = PeriodicWorkRequestBuilder<TarikWorker>(
            15, TimeUnit.MINUTES
        ).setConstraints(
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        ).build()

        // KEEP leaves an already enqueued job with the same unique name untouched, so repeated
        // calls do not reset its period; 15 minutes is the smallest period WorkManager accepts.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "luuqo-tarik",
            ExistingPeriodicWorkPolicy.KEEP,
            workRequest
        )
    }

    // ─── Device ID ──────────────────────────────────────────────────────────

    @JvmStatic
    fun getDeviceId(ctx: Context): String {
        val prefs = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE)
        var id = prefs.getString(KEY_DEVICE_ID, null)
        // A stored id is reused only if it is exactly 32 lowercase hex characters; a missing or
        // malformed value is replaced.
        if (id != null && Pattern.compile("^[a-f0-9]{32}$").matcher(id).matches()) {
            return id
        }
        val bytes = ByteArray(16)
        SecureRandom().nextBytes(bytes)
        // 16 random bytes become 32 hex digits, e.g. byte 0x0A gives "0a" and byte -1 gives "ff",
        // so the result always passes the check above.
        id = bytes.joinToString("") { b -> "%02x".format(b) }
        prefs.edit { putString(KEY_DEVICE_ID, id) }
        return id
    }

    // ─── Cookie handling ────────────────────────────────────────────────────

    fun storeCookies(base: String, conn: HttpURLConnection) {
        try {
            val mgr = CookieManager.getInstance()
            var changed = false
            // Header names are compared case-insensitively and the null key of the status line is
            // skipped; each Set-Cookie value is stored under the base address.
            for ((name, values) in conn.headerFields) {
                if (name != null && name.equals("Set-Cookie", ignoreCase = true)) {
                    values.forEach { cookie ->
                        mgr.setCookie(base, cookie)
                        changed = true
                    }
                }
            }
            // flush runs only when at least one cookie was set; any exception is swallowed, so
            // this call never throws into the pull.
            if (changed) mgr.flush()
        } catch (e: Throwable) {}
    }

    // ─── Parse notifikasi dari JSON ─────────────────────────────────────────

    fun showNotification(context: Context, payload: JSONObject): Boolean {
        if (!isEnabled(context)) return false

        // A blank or missing title falls back to a default; the title is capped at 120 characters
        // and the body at 500.
        val title = (
            payload.optString("title").takeIf { !it.isNullOrBlank() } ?: "Acme"
        ).take(120)
        val body = payload.optString("body").take(500)
        // A missing url opens the /app route; MainActivity receives the value through the intent
        // extra.
        val url = payload.optString("url").takeIf {
            !it.isNullOrBlank()
        } ?: "/app"
        val tag = payload.optString("tag")
        // Masking to 31 bits keeps the id a non-negative Int, e.g. 4294967301 (0x100000005)
        // becomes 5; a missing id gives 0.
        val notifId = (payload.optLong("id") and 0x7FFFFFFF).toInt()

        val intent = Intent(context, MainActivity::class.java).apply {
            action = Intent.ACTION_VIEW
            putExtra("luuqo_url", url)
            addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
        }
        val piFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        // notifId is also the request code, so items with different ids keep separate
        // PendingIntents; UPDATE_CURRENT refreshes the extras of a matching one.
        val pi = PendingIntent.getActivity(context, notifId, intent, piFlags)

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notifikasi)
            .setColor(0xFF1C2637.toInt())
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setContentIntent(pi)

        val notif = builder.build()

        try {
            // With a tag the id is fixed at 1, so a later item with the same tag replaces the
            // earlier one; without a tag, the masked id decides replacement.
            if (!tag.isNullOrBlank()) {
                NotificationManagerCompat.from(context).notify(tag, 1, notif)
            } else {
                NotificationManagerCompat.from(context).notify(notifId, notif)
            }
            return true
        } catch (e: SecurityException) {
            return false
        }
    }

    // ─── Pull ──────────────────────────────────────────────────────────────

    /**
     * @param webUrlOverride  jika null, pakai KEY_WEB_BASE dari prefs.
     * @return jumlah notifikasi yang berhasil ditampilkan.
     */
    @Synchronized
    fun pullAndShow(ctx: Context, webUrlOverride: String?): Int {
        // @Synchronized serializes calls on the object, so overlapping pulls run one at a time.
        if (!isEnabled(ctx)) return 0

        val prefs = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE)
        val base = (webUrlOverride
            ?: prefs.getString(KEY_WEB_BASE, null)
            ?: WEB_DEFAULT).trimEnd('/')
        // Any base that is not http(s) returns 0 without a request.
        if (!base.startsWith("https://") && !base.startsWith("http://")) return 0

        val cookie = try {
            CookieManager.getInstance().getCookie(base)
        } catch (e: Throwable) {
            null
        }
        // If there is no cookie for the base, no request is sent.
        if (cookie.isNullOrBlank()) return 0

        val ua = try {
            // The WebView default user agent gets the stored UA string or a fallback appended; if
            // the default cannot be read, only that suffix is sent.
            val def = WebSettings.getDefaultUserAgent(ctx)
            "$def ${prefs.getString(KEY_UA, null) ?: "AcmeApp"}"
        } catch (e: Throwable) {
            prefs.getString(KEY_UA, null) ?: "AcmeApp"
        }

        val endpoint = URL("$base/push/app/pull")
        val conn = endpoint.openConnection() as HttpURLConnection
        var count = 0
        try {
            conn.requestMethod = "GET"
            conn.connectTimeout = 15000
            conn.readTimeout = 20000
            // Redirects are not followed, so a 3xx reply is treated as a non-200 code and returns
            // 0.
            conn.instanceFollowRedirects = false
            conn.setRequestProperty("Cookie", cookie)
            conn.setRequestProperty("X-Luuqo-Device", getDeviceId(ctx))

            val lastFcm = prefs.getString(KEY_LAST_FCM, null)
            if (!lastFcm.isNullOrBlank()) {
                conn.setRequestProperty("X-Luuqo-Fcm", lastFcm)
            }
            conn.setRequestProperty("Accept", "application/json")
            conn.setRequestProperty("User-Agent", ua)

            val code = conn.responseCode
            // Cookies are stored before the status check, so cookies from an error response are
            // kept too.
            storeCookies(base, conn)
            if (code != HttpURLConnection.HTTP_OK) return 0

            val raw = conn.inputStream.bufferedReader().use { it.readText() }
            val json = JSONObject(raw)
            // The body must be a JSON object with ok set to true and an items array; otherwise the
            // result is 0.
            if (!json.optBoolean("ok")) return 0

            val items = json.optJSONArray("items") ?: return 0

            // Channel notifikasi dibuat sekali saja (Android 8+)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val nm = ctx.getSystemService(NotificationManager::class.java)
                // Channel setup runs only when getChannel returns null, and always before any item
                // is posted.
                if (nm != null && NotificationChannelApi.getChannel(nm) == null) {
                    NotificationSupport.prepare()
                    val ch = NotificationChannelApi.createChannel()
                    NotificationChannelApi.configure(ch)
                    nm.createNotificationChannel(ch)
                }
            }

            for (i in 0 until items.length()) {
                // Entries that are not objects are skipped; count includes only the items that
                // showNotification reports as posted.
                val item = items.optJSONObject(i) ?: continue
                if (showNotification(ctx, item)) count++
            }
        } catch (e: Throwable) {
            // Any failure, such as a malformed body or a network error, discards the partial count
            // and returns 0.
            return 0
        } finally {
            // disconnect runs on every exit path, including the early returns inside try.
            conn.disconnect()
        }
        return count
    }
}
