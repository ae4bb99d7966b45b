/*
 * Looks up the AppWidgetProvider class for a widget key in an injected map, and returns null when
 * the key has no entry.
 */
package com.nhn.android.calendar.core.mobile.widget.core

import android.appwidget.AppWidgetProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WidgetProviderRegistryImpl @Inject constructor(
    private val widgetToProviderMap: Map<String, @JvmSuppressWildcards Class<out AppWidgetProvider>>,
) : WidgetProviderRegistry {

    override fun getProviderClass(widget: String): Class<out AppWidgetProvider>? {
        return widgetToProviderMap[widget]
    }
}
