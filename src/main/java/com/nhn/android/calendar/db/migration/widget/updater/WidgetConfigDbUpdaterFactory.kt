/*
 * Picks the updater for a widget preference key. The fixed list is searched in order, and the
 * first updater whose matchesKeyPrefix accepts the key is returned.
 */
package com.nhn.android.calendar.db.migration.widget.updater

import androidx.compose.runtime.internal.StabilityInferred

import com.nhn.android.calendar.core.mobile.database.WidgetConfigDbUpdater

@StabilityInferred(parameters = 0)
object WidgetConfigDbUpdaterFactory {
    /**
     * Each updater is created once when the object initialises, and those same instances are
     * shared by every lookup. If two updaters could accept one key, the earlier entry wins.
     */
    private val updaters = arrayListOf<WidgetConfigDbUpdater>(
        WidgetCalendarIdDbUpdater(),
        WidgetCalendarTypeDbUpdater(),
        WidgetDdayIdDbUpdater(),
        WidgetDdayModeDbUpdater(),
        WidgetFileNameDbUpdater(),
        WidgetSkinDbUpdater(),
        WidgetTimetableDbUpdater(),
        WidgetLayoutWidthDbUpdater(),
        WidgetLayoutHeightDbUpdater(),
    )

    fun getUpdater(key: String): WidgetConfigDbUpdater {
        val filtered = updaters.firstOrNull { it.matchesKeyPrefix(key) }
        // A key that no updater accepts gets the empty updater, never null.
        return filtered ?: WidgetConfigDbUpdater.EMPTY
    }
}
