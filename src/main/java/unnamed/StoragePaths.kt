/*
 * Paths fixed once under the external storage root; EarlyInitializer creates the image cache
 * folder.
 */
package unnamed

import android.os.Environment
import java.io.File

object StoragePaths {
    @JvmField
    val rootPath: String = Environment.getExternalStorageDirectory().absolutePath

    @JvmField
    val IMAGE_CACHE_DIR: String = File(rootPath, "imageCache").absolutePath
}
