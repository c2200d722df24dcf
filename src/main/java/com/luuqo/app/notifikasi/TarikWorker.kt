/*
 * The background job behind PushNotifier.schedulePull: WorkManager runs it about every 15 minutes
 * while the unique work "luuqo-tarik" is enqueued. Each run pulls pending notifications from the
 * server at the stored base address and shows them, exactly as a pull requested from Dart with no
 * address override. The run always answers success, so WorkManager keeps the normal period and
 * never backs off; pullAndShow reports its own failures as a count of 0.
 */
package com.luuqo.app.notifikasi

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.push.PushNotifier

/**
 * Worker yang menarik notifikasi dari server secara berkala.
 */
class TarikWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // null: pakai alamat asal yang tersimpan di prefs.
        PushNotifier.pullAndShow(applicationContext, null)
        return Result.success()
    }
}
