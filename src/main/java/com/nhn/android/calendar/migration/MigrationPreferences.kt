/*
 * Stores one-off migration flags in preferences. The rrule and category color flags default to
 * false and are read together by needsMigration. The notification channel id flag defaults to true
 * until resetNotiChannelIdMigration clears it.
 */
package com.nhn.android.calendar.migration

import android.content.Context
import com.nhn.android.calendar.AppComponents
import com.nhn.android.calendar.preferences.BasePreferences
import javax.inject.Inject

private const val RRULE_MIGRATION_KEY: String = "rrule_migration"

private const val NOTI_CHANNEL_ID_MIGRATION_KEY: String = "noti_channel_id_migration"

private const val CATEGORY_COLOR_MIGRATION_KEY: String = "category_color_migration"

open class MigrationPreferences @Inject constructor(context: Context) : BasePreferences(context) {
    val isRruleMigration: Boolean get() = getBoolean(RRULE_MIGRATION_KEY, false)

    fun setRruleMigration(needMigration: Boolean) = putBoolean(RRULE_MIGRATION_KEY, needMigration)
    val isCategoryColorMigration: Boolean get() = getBoolean(CATEGORY_COLOR_MIGRATION_KEY, false)

    fun setCategoryColorMigration(needMigration: Boolean) = putBoolean(CATEGORY_COLOR_MIGRATION_KEY, needMigration)
    val isNotiChannelIdMigration: Boolean get() = getBoolean(NOTI_CHANNEL_ID_MIGRATION_KEY, true)

    fun resetNotiChannelIdMigration() = putBoolean(NOTI_CHANNEL_ID_MIGRATION_KEY, false)
    /**
     * The notification channel id flag is not part of this check, so callers read it separately
     * through isNotiChannelIdMigration.
     */
    fun needsMigration(): Boolean = isRruleMigration || isCategoryColorMigration

    companion object {
        fun getInstance(): MigrationPreferences = AppComponents.migrationPreferences()
    }
}
