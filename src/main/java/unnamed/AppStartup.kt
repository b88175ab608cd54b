package unnamed

import android.app.Application
import android.os.SystemClock

/**
 * Keeps the time (elapsed since boot) of each start-up phase; 0 for a phase that has not run.
 */
object AppStartup {
    var attachTime = 0L
        private set
    var createTime = 0L
        private set
    var taskTime = 0L
        private set

    fun onAttach() {
        attachTime = SystemClock.elapsedRealtime()
    }

    fun onCreate(application: Application) {
        createTime = SystemClock.elapsedRealtime()
    }

    fun onTask() {
        taskTime = SystemClock.elapsedRealtime()
    }
}
