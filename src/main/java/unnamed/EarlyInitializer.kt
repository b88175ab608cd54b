package unnamed

import java.io.File

object EarlyInitializer {
    /**
     * Makes the folders that [StoragePaths] names, before anything uses them.
     */
    fun run() {
        File(StoragePaths.IMAGE_CACHE_DIR).mkdirs()
    }
}
