/*
 * Decides whether an imported event should be stored, and under which uid, by checking the
 * schedules that ScheduleBO already holds. resolveUid first handles recurrence exceptions: it
 * returns null if the same exception instance is already stored, and it keeps the parent's android
 * import id only when that parent exists. Otherwise it builds a uid pair from the sync id or the
 * local event id and returns null if a schedule with that pair exists. A null result tells the
 * caller to skip the event.
 */
package com.nhn.android.calendar.ui.setting.account.importevent

import com.nhn.android.calendar.db.bo.ScheduleBO
import com.nhn.android.calendar.support.UidGenerator
import com.nhn.android.calendar.support.date.Datetime

class ImportEventFilter constructor(private val scheduleBO: ScheduleBO) {

    private fun hasSchedule(scheduleUids: Pair<String, String>): Boolean {
        return scheduleBO.existsEvent(scheduleUids.first, scheduleUids.second)
    }

    /**
     * The match uses the instance's ISO date string, so only the date, not the time of day,
     * identifies the exception.
     */
    private fun isExceptionExisting(originalSyncId: String, androidImportId: String, instanceTime: Datetime): Boolean {
        val importId = UidGenerator.toImportId(originalSyncId)
        return scheduleBO.findScheduleByRepeatException(
            androidImportId,
            importId,
            instanceTime.formatIsoDate()
        ) != null
    }

    fun resolveUid(importEvent: ImportEvent, targetCalendar: ImportCalendar): String? {
        var androidId = ""
        if (importEvent.isRecurrenceException()) {
            val uidGenerator = UidGenerator
            val originalSyncId = importEvent.originalSyncId!!
            androidId = uidGenerator.toAndroidImportId(originalSyncId)
            if (isExceptionExisting(
                    originalSyncId = originalSyncId,
                    androidImportId = androidId,
                    instanceTime = importEvent.getOriginalInstanceDatetime()
                )
            ) {
                return null
            }
            // If the parent series is not stored, androidId is cleared and the exception is
            // handled like a standalone event.
            if (scheduleBO.findEventDataByUid(androidId) == null) {
                androidId = ""
            }
        }
        // The sync id is used only when the target calendar has an owner account and the sync id
        // is non-blank; otherwise the provider's event id is used.
        val scheduleUids = if (targetCalendar.getOwnerAccount().isNotBlank() && importEvent.syncId.isNotBlank()) {
            val uidGenerator = UidGenerator
            Pair(
                uidGenerator.toAndroidImportId(importEvent.syncId),
                uidGenerator.toImportId(importEvent.syncId)
            )
        } else {
            val uidGenerator = UidGenerator
            Pair(
                uidGenerator.toAndroidImportId(importEvent.eventId.toString()),
                uidGenerator.toImportId(importEvent.eventId.toString())
            )
        }

        // The duplicate check is skipped when an exception is attached to a stored parent, because
        // that parent's uid is expected to exist.
        if (androidId.isEmpty() && hasSchedule(scheduleUids)) {
            return null
        }

        return androidId.ifEmpty { scheduleUids.first }
    }
}
