/*
 * Starts an activity from the application context, adding FLAG_ACTIVITY_NEW_TASK, which starts
 * from outside an activity require.
 */
package unnamed

import android.app.Application
import android.content.Intent

object ActivityStarter {
    fun start(application: Application, intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(intent)
    }
}
