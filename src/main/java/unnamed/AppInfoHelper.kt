/*
 * Checks whether a package is installed by asking the package manager for its info with no flags.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

object AppInfoHelper {
    @JvmStatic
    fun isInstalled(context: Context, packageName: String): Boolean = getInstalledInfo(context, packageName) != null

    @JvmStatic
    fun getInstalledInfo(context: Context, packageName: String): PackageInfo? = try {
        // Unknown names throw NameNotFoundException, which maps to null and so to not installed.
        context.packageManager.getPackageInfo(packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
