/*
 * Copies every widget preference entry into the database. Each key and its value, as text, go to
 * the updater the factory picks for that key, and unclaimed keys reach the empty updater.
 */
package com.nhn.android.calendar.db.migration.widget

import android.database.sqlite.SQLiteDatabase

import androidx.compose.runtime.internal.StabilityInferred

import com.nhn.android.calendar.db.migration.widget.updater.WidgetConfigDbUpdaterFactory
import com.nhn.android.calendar.feature.widget.logic.util.WidgetInfo

@StabilityInferred(parameters = 1)
object WidgetMigration {
    fun migrateWidgetConfigs(db: SQLiteDatabase) {
        val preferences = WidgetInfo.getPreferences()
        val all = preferences.all
        all.keys.forEach {
            // A null preference value becomes the text "null" here rather than being skipped.
            val value = all[it].toString()
            WidgetConfigDbUpdaterFactory.getUpdater(it)
                .applySetting(db, it, value)
        }
    }
}
