/*
 * Posts a runnable to the main looper to run after the given delay.
 */
package unnamed

import android.os.Handler
import android.os.Looper

object MainThread {
    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis)
    }
}
