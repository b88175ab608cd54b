/*
 * The main process is the one named exactly as the package; a name with :push appended is not.
 */
package unnamed

import android.app.Application

object ProcessUtils {
    fun isMainProcess(application: Application): Boolean =
        application.packageName == ProcessNameHelper.getCurrentProcessName()
}
