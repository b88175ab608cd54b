package unnamed

import android.app.Application

/**
 * Start-up work of one process; ready once init ran.
 */
abstract class ProcessHelper(val application: Application) {
    private var ready = false

    fun init() {
        ready = true
    }

    fun isReady(): Boolean = ready
}

class MainProcessHelper(application: Application) : ProcessHelper(application)

class SubProcessHelper(application: Application) : ProcessHelper(application)
