/*
 * Stand-in for WorkManager's Kotlin extension PeriodicWorkRequestBuilder: a PeriodicWorkRequest
 * builder for the reified worker type, as PushNotifier.schedulePull calls it.
 */
package androidx.work

import java.util.concurrent.TimeUnit

/**
 * Makes a [PeriodicWorkRequest.Builder] for worker type [W] repeating every [repeatInterval].
 */
inline fun <reified W : ListenableWorker> PeriodicWorkRequestBuilder(
    repeatInterval: Long,
    repeatIntervalTimeUnit: TimeUnit
): PeriodicWorkRequest.Builder {
    return PeriodicWorkRequest.Builder(W::class.java, repeatInterval, repeatIntervalTimeUnit)
}
