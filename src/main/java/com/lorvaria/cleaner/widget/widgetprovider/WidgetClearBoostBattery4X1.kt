/*
 * An app widget provider that overrides nothing, so AppWidgetProvider's defaults apply.
 */
package com.lorvaria.cleaner.widget.widgetprovider

import android.appwidget.AppWidgetProvider

class WidgetClearBoostBattery4X1 : AppWidgetProvider()
