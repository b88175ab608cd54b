package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

object WidgetManager {
    private var context: Context? = null
    private var provider: ComponentName? = null

    /**
     * Whether the provider has widgets placed; the provider is kept for [updateWidgets].
     */
    fun hasWidget(context: Context, providerClass: Class<*>): Boolean {
        this.context = context.applicationContext
        provider = ComponentName(context, providerClass)
        return AppWidgetManager.getInstance(context).getAppWidgetIds(provider).isNotEmpty()
    }

    /**
     * Asks the provider last checked to update its widgets.
     */
    fun updateWidgets() {
        val context = context ?: return
        val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(provider)
        context.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        )
    }
}
