package unnamed

import android.os.Handler
import android.os.Message
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Base of the managers: delivers each event and message to the handlers registered with it.
 */
open class BaseManager {
    private val handlers = CopyOnWriteArrayList<Handler>()

    fun registerHandler(handler: Handler) {
        handlers.addIfAbsent(handler)
    }

    fun unregisterHandler(handler: Handler) {
        handlers.remove(handler)
    }

    fun notifyEvent(event: Int) {
        for (handler in handlers) {
            handler.sendEmptyMessage(event)
        }
    }

    fun notifyMessage(message: Message) {
        for (handler in handlers) {
            handler.sendMessage(Message.obtain(message))
        }
    }
}
