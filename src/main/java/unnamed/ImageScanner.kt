package unnamed

import java.io.File
import java.util.concurrent.ConcurrentHashMap

class ImageScanner {
    interface ScanCallback {
        fun onResult(result: ConcurrentHashMap<String, HashMap<String, Long>>)

        fun onFile(file: File)
    }

    /**
     * Walks the folder tree under [root] before it returns: [ScanCallback.onFile] for each file, then
     * [ScanCallback.onResult] with the files whose name ends with [suffix], keyed by that suffix, path to size.
     */
    fun scan(root: String, suffix: String, callback: ScanCallback) {
        val found = HashMap<String, Long>()
        File(root).walkTopDown().filter { it.isFile }.forEach { file ->
            callback.onFile(file)
            if (file.name.endsWith(suffix)) {
                found[file.absolutePath] = file.length()
            }
        }
        callback.onResult(ConcurrentHashMap(mapOf(suffix to found)))
    }
}
