/*
 * Rewrites a Resources configuration to font scale 1 only when another scale is set; adapt does
 * nothing for null.
 */
package unnamed

import android.content.res.Configuration
import android.content.res.Resources

/**
 * The app keeps its font scale at 1, whatever the system's setting.
 */
object ResourcesAdapter {
    fun needsRefresh(configuration: Configuration): Boolean = configuration.fontScale != 1f

    @Suppress("DEPRECATION")
    fun adapt(resources: Resources?) {
        if (resources == null || !needsRefresh(resources.configuration)) {
            return
        }
        // Works on a copy, then updateConfiguration applies it with the current display metrics.
        val configuration = Configuration(resources.configuration)
        configuration.fontScale = 1f
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
