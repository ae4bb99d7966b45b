/*
 * Pulls the numeric widget id and the widget type out of widget preference key strings.
 */
package com.nhn.android.calendar.db.migration.widget.updater

import androidx.compose.runtime.internal.StabilityInferred

import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.ui.widget.ext.providerClassOf

@StabilityInferred(parameters = 1)
object WidgetConfigKeyParser {
    fun parseWidgetId(key: String): Int {
        // Only the last underscore-separated part is read, so "widget_skin_info_5" gives 5.
        return key.split("_").lastOrNull()?.toInt() ?: 0
    }

    fun parseSkinWidgetType(skinKey: String): Int? {
        // A type matches when the key contains its provider class name, and the first match in
        // declaration order wins, or null if none match.
        val findType = WidgetType.values().filter {
            skinKey.contains(it.providerClassOf().name)
        }.map { it.type }.firstOrNull()
        return findType
    }
}
