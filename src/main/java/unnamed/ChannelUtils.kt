package unnamed

import android.content.Context
import android.content.pm.PackageManager

object ChannelUtils {
    /**
     * The install channel from the application's meta-data "CHANNEL", empty where none is set.
     */
    @Suppress("DEPRECATION")
    fun getChannel(context: Context): String {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get("CHANNEL")?.toString() ?: ""
    }
}
