/*
 * Defines ordered database upgrade steps. Each step has a threshold version and acts only when the
 * old database version is below it. upgradeAll runs every step in declaration order, passing them
 * all the same old version.
 */
package com.nhn.android.calendar.core.mobile.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.nhn.android.calendar.core.mobile.datastore.InsecurePreferenceMigrationUtils
import com.nhn.android.calendar.core.mobile.datastore.MigrationPreferences
import com.nhn.android.calendar.core.mobile.datastore.NaverCalendarInfo
import com.nhn.android.calendar.core.mobile.datastore.PasscodePreferencesHelper

enum class DbVersionUpgrade(val upgradeVersion: Int) {
    RRULE(10) {
        override fun upgrade(context: Context, db: SQLiteDatabase, version: Int) {
            // The version passed in is the old database version, not the new one.
            if (version < upgradeVersion) {
                MigrationPreferences(context).setRruleMigrated(true)
            }
        }
    },
    CATEGORY_COLOR(14) {
        override fun upgrade(context: Context, db: SQLiteDatabase, version: Int) {
            if (version < upgradeVersion) {
                MigrationPreferences(context).setCategoryColorMigrated(true)
            }
        }
    },

    INSECURE_DATA_ENCRYPTION(23) {
        override fun upgrade(context: Context, db: SQLiteDatabase, version: Int) {
        }
    },

    INSECURE_DATA_ENCRYPTION_BACKUP(24) {
        override fun upgrade(context: Context, db: SQLiteDatabase, version: Int) {
            if (version < upgradeVersion) {
                // Preferences are migrated before the reads and database migrations below. The
                // results of these getter calls are discarded, so only their side effects count.
                InsecurePreferenceMigrationUtils.migratePreference()

                NaverCalendarInfo.getUuid()
                NaverCalendarInfo.getEmail()

                NaverCalendarInfo.getCalDAVAgentInfo()

                restorePlainHashedPasscode(context)

                InsecureDBMigrationUtils.migrateInsecureConfigurationValues(db)
                InsecureDBMigrationUtils.migrateInsecureExternalAccountColumns(db)
            }
        }
    };

    abstract fun upgrade(context: Context, db: SQLiteDatabase, version: Int)

    /**
     * Reads the stored hashed passcode and writes the same value back. This runs only when a
     * passcode is in use.
     */
    protected fun restorePlainHashedPasscode(appContext: Context) {

        val passcodePreferencesHelper = PasscodePreferencesHelper(appContext)
        if (passcodePreferencesHelper.isPasscodeUsed()) {
            val hashedPasscode = runCatching { passcodePreferencesHelper.getPasscodeValue() }

            // A failed read leaves the stored passcode untouched
            hashedPasscode
                .onSuccess { passcodePreferencesHelper.storePasscodeValue(it) }
        }

    }

    companion object {
        @JvmStatic
        fun upgradeAll(context: Context, db: SQLiteDatabase, version: Int) {
            // Example: with old version 20, RRULE (10) and CATEGORY_COLOR (14) are skipped.
            // INSECURE_DATA_ENCRYPTION does nothing. INSECURE_DATA_ENCRYPTION_BACKUP (24) runs
            // because 20 < 24.
            entries.forEach { it.upgrade(context, db, version) }
        }
    }
}
