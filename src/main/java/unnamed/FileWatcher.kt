package unnamed

import android.os.FileObserver
import java.io.File

/**
 * Watches one folder and hands each event on to its listener as
 * (event, watched folder, full path of the file).
 */
@Suppress("DEPRECATION")
open class FileWatcher(private val folder: String) : FileObserver(folder) {
    private var listener: FileWatcher? = null

    constructor() : this("")

    fun setListener(listener: FileWatcher?) {
        this.listener = listener
    }

    open fun onFileEvent(event: Int, parent: String?, path: String?) {}

    override fun onEvent(event: Int, path: String?) {
        listener?.onFileEvent(event, folder, path?.let { File(folder, it).absolutePath })
    }
}
