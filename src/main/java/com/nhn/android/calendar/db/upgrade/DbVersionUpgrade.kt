/*
 * Turns a database upgrade into migration flags: the static upgrade runs every constant in
 * declaration order, and each constant switches on its own flag in MigrationPreferences when the
 * old version is below the version it names.
 */
package com.nhn.android.calendar.db.upgrade

import android.database.sqlite.SQLiteDatabase
import com.nhn.android.calendar.migration.MigrationPreferences

enum class DbVersionUpgrade constructor(val upgradeVersion: Int) {

    RRULE(10) {
        override fun upgrade(db: SQLiteDatabase, oldVersion: Int) {
            // Example: upgrading from version 12 sets no flag here because 12 is not below 10,
            // while CATEGORY_COLOR sees 12 < 14 and sets its flag.
            if (oldVersion < upgradeVersion)
                // 업그레이드 조건에 맞으면 Migration Flag를 켜 준다.
                MigrationPreferences.getInstance().setRruleMigration(true)
        }
    },
    CATEGORY_COLOR(14) {
        override fun upgrade(db: SQLiteDatabase, oldVersion: Int) {
            if (oldVersion < upgradeVersion)
                // 업그레이드 조건에 맞으면 Migration Flag를 켜 준다.
                MigrationPreferences.getInstance().setCategoryColorMigration(true)
        }
    };

    abstract fun upgrade(db: SQLiteDatabase, oldVersion: Int)

    companion object {
        @JvmStatic
        fun upgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            for (upgrade: DbVersionUpgrade in values()) {
                upgrade.upgrade(db, oldVersion)
            }
        }
    }
}
