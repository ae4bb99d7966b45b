/*
 * Lists the unique work names handed to WorkDispatcher, where each workName string is the key
 * WorkManager deduplicates and cancels by.
 */
package com.nhn.android.calendar.work.common.model

import kotlin.jvm.JvmStatic

enum class WorkUniqueType(val workName: String) {
    SYNC("sync"),
    IMMEDIATE_SYNC("immediate_sync"),
    BACKGROUND_SYNC("background_sync"),
    RETRY_SYNC("retry_sync"),
    GOOGLE_SYNC("google_sync"),
    EVENT_CHANGE_SYNC("event_change_sync"),
    TODO_CHANGE_SYNC("todo_change_sync"),
    REFRESH_LOGIN("refersh_login"),
    REGISTER_NOTIFICATION("register_notification"),
    UPDATE_DAY_TILE_STATE("update_day_tile_state"),
    ANNUAL_UPDATE("annual_update"),
    STICKER_UPDATE("sticker_update"),
    DB_INTEGRITY_CHECK("db_integrity_check"),
    NUMERIC_TABLE_COUNT_LOG("numeric_table_count_log"),
    ORPHAN_EVENT_SCAN("orphan_event_scan"),
    FCM_TOKEN("fcm_token"),
    ;

    companion object {
        /**
         * Builds a new list on each read and leaves out SYNC and the change-driven sync names.
         */
        @JvmStatic
        val syncValues: List<WorkUniqueType>
            get() = listOf(IMMEDIATE_SYNC, BACKGROUND_SYNC, RETRY_SYNC)

        /**
         * Linear scan by workName; returns null for a null or unknown name.
         */
        fun fromWorkName(name: String?): WorkUniqueType? {
            return entries.firstOrNull { it.workName == name }
        }
    }
}
