package unnamed

import com.lorvaria.base.CommonApp

object BackgroundTasks {
    /**
     * Starts the media file manager (its folder watchers) and its first load; called in the main process.
     */
    fun start() {
        MediaFileManager.getInstance(CommonApp.getInstance().getContext()).loadMediaItems(false)
    }
}
