/*
 * Counts started activities to tell when the app enters and leaves the foreground, reporting each
 * session to the callback. It works only once registered as the application's lifecycle callbacks.
 */
package net.renralix.app.commonlibs.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock

/**
 * 应用使用时长: a session starts when the first activity is started and ends, with its length in
 * ms, when the last started activity is stopped.
 */
class AppUsageTracker(private val callback: UsageDataCallback) : Application.ActivityLifecycleCallbacks {

    interface UsageDataCallback {
        fun onSessionStarted()
        fun onSessionEnded(sessionTime: Long)
    }

    private var startedActivities = 0
    private var sessionStart = 0L

    override fun onActivityStarted(activity: Activity) {
        // Post-increment tests the old count, so only 0 to 1 opens a session. Going from activity
        // A to B, B starts before A stops: the count goes 1, 2, 1 and no session ends.
        if (startedActivities++ == 0) {
            sessionStart = SystemClock.elapsedRealtime()
            callback.onSessionStarted()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // The guard keeps a stop with no counted start from driving the count below zero.
        if (startedActivities > 0 && --startedActivities == 0) {
            // elapsedRealtime keeps counting while the device sleeps, so that time is part of the
            // length.
            callback.onSessionEnded(SystemClock.elapsedRealtime() - sessionStart)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
