/*
 * Names the unique WorkManager work kinds; workName is the string key used when enqueuing and
 * querying work.
 */
package com.nhn.android.calendar.work

enum class WorkUniqueType(val workName: String) {
    IMMEDIATE_SYNC("immediate_sync"),
    BACKGROUND_SYNC("background_sync"),
    RETRY_SYNC("retry_sync"),
    ANNUAL_UPDATE("annual_update"),
    STICKER_UPDATE("sticker_update"),
    ;

    companion object {
        /**
         * Reverse lookup by name; a null or unknown name gives null.
         */
        fun fromWorkName(workName: String?): WorkUniqueType? {
            return values().find { it.workName == workName }
        }

        @JvmStatic
        fun getSyncValues(): List<WorkUniqueType> {
            return listOf(IMMEDIATE_SYNC, BACKGROUND_SYNC, RETRY_SYNC)
        }
    }
}
