/*
 * Reads and writes a private preferences file named app_prefs through CommonApp's context, so
 * CommonApp.attach or init must run first or getContext fails.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.lorvaria.base.CommonApp

/**
 * The app's preferences, kept across starts.
 */
object AppPrefs {
    private val prefs: SharedPreferences
        get() = CommonApp.getInstance().getContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    fun setInitialized(initialized: Boolean) {
        prefs.edit().putBoolean("initialized", initialized).apply()
    }

    /**
     * 0 until a first launch time has been stored.
     */
    fun getFirstLaunchTime(): Long = prefs.getLong("first_launch_time", 0L)

    fun setFirstLaunchTime(time: Long) {
        prefs.edit().putLong("first_launch_time", time).apply()
    }
}
