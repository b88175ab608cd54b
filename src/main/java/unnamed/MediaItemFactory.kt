package unnamed

import android.content.Context
import android.content.pm.PackageManager

object MediaItemFactory {
    @JvmStatic
    fun fromPath(context: Context, path: String): MediaItem? = fromPackageManager(context.packageManager, path)

    /**
     * Reads the archive at [path]; null for a file that is no APK.
     */
    @JvmStatic
    fun fromPackageManager(pm: PackageManager, path: String): MediaItem? {
        val info = pm.getPackageArchiveInfo(path, 0) ?: return null
        return MediaItem(path, info.packageName)
    }
}
