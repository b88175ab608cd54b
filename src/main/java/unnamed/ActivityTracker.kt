package unnamed

import android.app.Activity
import android.app.Application

object ActivityTracker {
    /** The activity in the foreground, null while none is resumed. */
    var resumedActivity: Activity? = null

    fun register(application: Application, callback: ActivityTrackerCallback) {
        application.registerActivityLifecycleCallbacks(callback)
    }
}
