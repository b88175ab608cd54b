/*
 * Logs each message at debug level under the fixed tag LogUtil.
 */
package unnamed

import android.util.Log

object LogUtil {
    @JvmStatic
    fun log(message: String) {
        Log.d("LogUtil", message)
    }
}
