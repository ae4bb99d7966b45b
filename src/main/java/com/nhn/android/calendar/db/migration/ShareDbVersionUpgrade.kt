/*
 * Runs the shared database's versioned migrations. upgradeAll hands the old version to every entry
 * in declaration order, and each entry migrates only when that version is below its
 * upgradeVersion.
 */
package com.nhn.android.calendar.db.migration

import android.database.sqlite.SQLiteDatabase
import com.nhn.android.calendar.db.migration.sticker.StickerCategoryIdMigration
import com.nhn.android.calendar.db.migration.widget.WidgetMigration

enum class ShareDbVersionUpgrade(val upgradeVersion: Int) {

    WIDGET_CONFIG(9) {
        override fun upgrade(db: SQLiteDatabase, version: Int) {
            if (version < upgradeVersion) {
                WidgetMigration.migrateWidgetConfigs(db)
            }
        }
    },

    STICKER_CATEGORY_ID(13) {
        override fun upgrade(db: SQLiteDatabase, version: Int) {
            if (version < upgradeVersion) {
                StickerCategoryIdMigration.migrateStickerCategoryIds(db)
            }
        }
    };

    abstract fun upgrade(db: SQLiteDatabase, version: Int)

    companion object {
        // Each entry decides itself whether the given database version needs its migration.
        @JvmStatic
        fun upgradeAll(db: SQLiteDatabase, version: Int) {
            // For version 10, WIDGET_CONFIG (9) is skipped and STICKER_CATEGORY_ID (13) runs; for
            // version 5, both run, widget first.
            for (upgrade in entries) {
                upgrade.upgrade(db, version)
            }
        }
    }
}
