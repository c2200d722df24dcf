/*
 * Stand-in for WorkManager's Kotlin PeriodicWorkRequestBuilder: a PeriodicWorkRequest.Builder for
 * the reified worker type.
 */
package androidx.work

import java.util.concurrent.TimeUnit

inline fun <reified W : ListenableWorker> PeriodicWorkRequestBuilder(
    repeatInterval: Long,
    repeatIntervalTimeUnit: TimeUnit
): PeriodicWorkRequest.Builder = PeriodicWorkRequest.Builder(W::class.java, repeatInterval, repeatIntervalTimeUnit)
