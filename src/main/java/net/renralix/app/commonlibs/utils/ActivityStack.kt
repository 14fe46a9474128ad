/*
 * Keeps the live activities by listening to lifecycle callbacks: created adds, destroyed removes,
 * so the last entry is the newest activity not yet destroyed. init must run before application is
 * read or any callback can arrive.
 */
package net.renralix.app.commonlibs.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The activities that are alive, in the order they were created; init registers it with the
 * application.
 */
class ActivityStack private constructor() : Application.ActivityLifecycleCallbacks {

    companion object {
        private val INSTANCE = ActivityStack()

        fun instance(): ActivityStack = INSTANCE

        @JvmStatic
        fun getInstance(): ActivityStack = INSTANCE
    }

    private val activities = ArrayList<Activity>()

    /**
     * Set by init; reading it earlier throws UninitializedPropertyAccessException, which NetUtils
     * would hit.
     */
    lateinit var application: Application
        private set

    fun init(application: Application) {
        this.application = application
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Newest created activity not yet destroyed, which may be paused or stopped; null when the
     * list is empty.
     */
    fun topActivity(): Activity? = activities.lastOrNull()

    fun getTopActivity(): Activity? = topActivity()

    fun finishAllActivities() {
        // Iterates a copy so a removal through onActivityDestroyed can't disturb the loop.
        for (activity in ArrayList(activities)) {
            // Skips activities already finishing, so a second call finishes nothing twice.
            if (!activity.isFinishing) activity.finish()
        }
    }

    fun finishAllActivity() = finishAllActivities()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
