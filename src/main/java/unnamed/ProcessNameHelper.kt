package unnamed

import android.app.Application

object ProcessNameHelper {
    fun getCurrentProcessName(): String? = Application.getProcessName()
}
