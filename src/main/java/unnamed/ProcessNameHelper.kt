/*
 * Names the current process, from the platform on API 28 and up, else from /proc/self/cmdline.
 */
package unnamed

import android.app.Application
import android.os.Build
import java.io.File

object ProcessNameHelper {
    fun getCurrentProcessName(): String? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            // Trailing NUL characters are trimmed off the file's text.
            File("/proc/self/cmdline").readText().trimEnd('\u0000')
        }
}
