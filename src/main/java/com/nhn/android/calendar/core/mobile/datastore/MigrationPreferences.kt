/*
 * Keeps three boolean flags recording whether the rrule, category color and notification channel
 * id migrations have run. The rrule and color flags read false when unset. The notification
 * channel id flag reads true when unset, so it counts as done until resetNotiChannelIdMigration
 * stores false. isAnyMigrated is true when the rrule flag or the color flag is set.
 */
package com.nhn.android.calendar.core.mobile.datastore

import android.content.Context

import javax.inject.Inject

open class MigrationPreferences @Inject constructor(
    context: Context
) : BasePreferences(context) {

    fun setCategoryColorMigrated(isMigrated: Boolean) {
        putBoolean(COLOR_MIGRATION, isMigrated)
    }

    fun resetNotiChannelIdMigration() {
        putBoolean(NOTI_CHANNEL_ID_MIGRATION, false)
    }

    fun isCategoryColorMigrated(): Boolean {
        return getBoolean(COLOR_MIGRATION, false)
    }

    fun isAnyMigrated(): Boolean {
        return isRruleMigrated() || isCategoryColorMigrated()
    }

    fun isNotiChannelIdMigrated(): Boolean {
        return getBoolean(NOTI_CHANNEL_ID_MIGRATION, true)
    }

    fun isRruleMigrated(): Boolean {
        return getBoolean(RRULE_MIGRATION, false)
    }

    fun setRruleMigrated(isMigrated: Boolean) {
        putBoolean(RRULE_MIGRATION, isMigrated)
    }

    companion object {

        private const val RRULE_MIGRATION = "rrule_migration"
        private const val COLOR_MIGRATION = "category_color_migration"
        private const val NOTI_CHANNEL_ID_MIGRATION = "noti_channel_id_migration"
    }
}
