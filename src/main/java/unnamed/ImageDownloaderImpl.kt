package unnamed

import android.content.Context
import com.nostra13.universalimageloader.core.download.BaseImageDownloader
import java.io.InputStream

/**
 * UIL's downloader; with [networkAllowed] false it refuses network images, as UIL's own
 * network-denied downloader does, and still reads every other source.
 */
class ImageDownloaderImpl(private val networkAllowed: Boolean, context: Context) : BaseImageDownloader(context) {
    override fun getStreamFromNetwork(imageUri: String, extra: Any?): InputStream {
        if (!networkAllowed) {
            throw IllegalStateException("network images are not allowed: $imageUri")
        }
        return super.getStreamFromNetwork(imageUri, extra)
    }
}
