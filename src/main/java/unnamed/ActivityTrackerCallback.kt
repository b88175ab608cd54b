/*
 * These lifecycle callbacks take effect once ActivityTracker.register adds them to the
 * application; only resume and pause do anything.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the resumed activity in [ActivityTracker].
 */
class ActivityTrackerCallback : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        ActivityTracker.resumedActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        // Checks identity so a late pause of an older activity cannot clear a newer resumed one.
        if (ActivityTracker.resumedActivity === activity) {
            ActivityTracker.resumedActivity = null
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
