/*
 * Chooses the uid an imported row is saved under, or null to skip it. A row that overrides an
 * occurrence is skipped when a schedule already exists for that master and date; otherwise it
 * takes the master's uid if the master is stored. Any other row gets an id pair from its sync id,
 * or from its local event id when the owner account or sync id is blank, and is skipped if that
 * pair already exists.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.logic.importevent

import com.nhn.android.calendar.core.common.support.UidGenerator
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO

internal class ImportEventFilter(
    private val scheduleBO: ScheduleBO,
) {
    private fun isDuplicate(id: Pair<String, String>): Boolean {
        return scheduleBO.existsEvent(id.first, id.second)
    }

    /**
     * Looks for a schedule linked through a repeat exception, using the master's android-import
     * uid, its import id and the occurrence date from formatDate.
     */
    private fun existsSchedule(originalEventId: String, originalEventUid: String, date: String): Boolean {
        val importUid = UidGenerator.makeImportId(originalEventId)
        return scheduleBO.getScheduleByRepeatException(originalEventUid, importUid, date) != null
    }

    fun resolveEventUid(
        importEvent: ImportEvent,
        targetCalendar: ImportCalendar,
    ): String? {
        var originalEventUid = ""
        if (importEvent.hasOriginalInstance()) {
            // hasOriginalInstance has just confirmed that originalSyncId is non-empty.
            val originalEventId = importEvent.originalSyncId!!
            originalEventUid = UidGenerator.makeAndroidImportId(originalEventId)
            if (existsSchedule(originalEventId, originalEventUid, importEvent.formatDate())) {
                return null
            }
            // When the master is not stored, the uid is cleared, so the row is handled as a
            // standalone event under its own id.
            if (scheduleBO.getEventDataByKey(originalEventUid) == null) {
                originalEventUid = ""
            }
        }

        // The first id, in android-import form, is the one returned as the uid; both ids are
        // passed to existsEvent.
        val id =
            if (targetCalendar.ownerAccount.isBlank() || importEvent.syncId.isBlank()) {
                Pair(
                    UidGenerator.makeAndroidImportId(importEvent.eventId.toString()),
                    UidGenerator.makeImportId(importEvent.eventId.toString()),
                )
            } else {
                Pair(
                    UidGenerator.makeAndroidImportId(importEvent.syncId),
                    UidGenerator.makeImportId(importEvent.syncId),
                )
            }

        // Skip events that were already imported
        if (originalEventUid.isEmpty() && isDuplicate(id)) return null

        // Returns the master's uid when it was kept, so the occurrence is saved under its master.
        return originalEventUid.ifEmpty { id.first }
    }
}
