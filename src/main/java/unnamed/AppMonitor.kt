/*
 * Tells whether the app is in the foreground by counting activities between their start and stop
 * callbacks, with one shared instance from getInstance. attach only stores the application.
 * Counting begins once start registers the callbacks, so activities started earlier are not
 * counted.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Watches whether the app is in the foreground: activities started, less those stopped.
 */
class AppMonitor private constructor() : Application.ActivityLifecycleCallbacks {
    var application: Application? = null
        private set
    /**
     * Started but not yet stopped; for example, two starts and one stop leave 1, still foreground.
     */
    private var startedActivities = 0

    val isForeground: Boolean
        get() = startedActivities > 0

    fun attach(application: Application) {
        this.application = application
    }

    fun start(application: Application) {
        // Each call registers again, so calling twice would count every start and stop twice.
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val instance = AppMonitor()

        @JvmStatic
        fun getInstance(): AppMonitor = instance
    }
}
