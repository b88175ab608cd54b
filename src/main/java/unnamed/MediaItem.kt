package unnamed

import android.content.pm.PackageInfo

/**
 * An APK file found on storage.
 */
class MediaItem(val path: String, val packageName: String) {
    var isInstalled = false
    var installedInfo: PackageInfo? = null
}
