package com.nhn.android.calendar.core.mobile.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import timber.log.Timber
import java.io.IOException

object TestDbUpgrade {

    @JvmStatic
    fun shareDbUpgrade(database: SQLiteDatabase?) {
        TestShareDbUpgrade.upgrade(database)
    }

    @JvmStatic
    fun userDbUpgrade(database: SQLiteDatabase?) {
        TestUserDbUpgrade.upgrade(database)
    }

    private object TestShareDbUpgrade {
        fun upgrade(database: SQLiteDatabase?) {
            database?.let { database.runUpgradesFrom(database.getUserVersion()) }
        }

        private fun SQLiteDatabase.getUserVersion(): Int = rawQuery("PRAGMA user_version", null).use {
            if (it.moveToFirst()) {
                it.getInt(0)
            } else 0
        }

        private fun SQLiteDatabase.runUpgradeScript(version: Int) {
            val fileName = "upgrade_share_$version.txt"
            try {
                // Statements are split at a semicolon followed by optional whitespace and a line
                // break. Because the whole file runs inside one try, any failure stops its
                // remaining statements and is only logged.
                AssetsFileLoader.load("db/upgrade/$fileName").split(";(\\s)*[\n\r]".toRegex()).forEach { script ->
                    execSQL(script)
                }
            } catch (e: Exception) {
                Timber.d(e)
            }
        }

        private fun SQLiteDatabase.runUpgradesFrom(fromVersion: Int) {
            var version = fromVersion
            // The pre-increment starts at the version after fromVersion: from 11 this runs 12 and
            // 13, and from 13 or more it runs nothing.
            while (++version < 14) {
                runUpgradeScript(version)
            }
        }
    }

    private object TestUserDbUpgrade {
        fun upgrade(database: SQLiteDatabase?) {
            database?.let { database.runUpgradesFrom(database.getUserVersion()) }
        }

        private fun SQLiteDatabase.getUserVersion(): Int = rawQuery("PRAGMA user_version", null).use {
            if (it.moveToFirst()) {
                it.getInt(0)
            } else 0
        }

        private fun SQLiteDatabase.runUpgradeScript(version: Int) {
            val fileName = "upgrade_$version.txt"
            // Only IOException is caught here, so unlike the share path, a failing SQL statement
            // propagates to the caller.
            try {
                AssetsFileLoader.load("db/upgrade/$fileName").let { sqlText ->
                    if (sqlText.isNotEmpty()) {
                        sqlText.split(";(\\s)*[\n\r]".toRegex())
                            .forEach { execSQL(it) }
                    }
                }
            } catch (e: IOException) {
            }
        }

        private fun SQLiteDatabase.runUpgradesFrom(fromVersion: Int) {
            var version = fromVersion
            while (++version < 34) {
                runUpgradeScript(version)
            }
            // Passes getVersion(), which reads the same user_version after the scripts have run.
            DbVersionUpgrade.upgradeAll(
                ApplicationProvider.getApplicationContext<Context>(),
                this,
                this.version
            )
        }
    }
}
