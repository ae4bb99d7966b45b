/*
 * Pushes locally recorded category color edits to the CalDAV server and deletes each change record
 * once it is handled. hasPendingChanges and applyChangeLog both read every pending row from
 * CategoryColorChangeBO. applyChangeLog handles rows one at a time, so a failing row does not stop
 * the rest unless the error checker calls for a stop.
 */
package com.nhn.android.calendar.work.mobile.sync.flow.changelog

import com.nhn.android.calendar.core.common.support.util.CollectionUtils
import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient
import com.nhn.android.calendar.core.mobile.database.color.model.model.CategoryColorChange
import com.nhn.android.calendar.core.mobile.model.color.CategoryColor
import com.nhn.android.calendar.core.model.sync.ChangeStatus
import com.nhn.android.calendar.core.model.sync.SyncType
import com.nhn.android.calendar.legacy.database.bo.CategoryColorBO
import com.nhn.android.calendar.legacy.database.bo.CategoryColorChangeBO
import com.nhn.android.calendar.work.mobile.sync.error.SyncErrorChecker
import com.nhn.android.calendar.work.mobile.sync.error.SyncErrorLogger

class CategoryColorChangeLogSync(
    private val calDavApiClient: CalDavApiClient,
    private val syncType: SyncType
) : BaseChangeLogSync() {

    companion object {
        private const val TAG = "ColorGroupChangeLogSync"
    }

    private val categoryColorBO = CategoryColorBO()
    private val categoryColorChangeBO = CategoryColorChangeBO()

    override fun hasPendingChanges(): Boolean {
        return CollectionUtils.isNotEmpty(categoryColorChangeBO.getAllColorChanges())
    }

    override fun applyChangeLog() {
        for (categoryColorChange in categoryColorChangeBO.getAllColorChanges()) {
            try {
                // A change whose color is no longer stored locally stays pending.
                val color = categoryColorBO.getCategoryColorById(categoryColorChange.colorId)
                color?.let { saveIfModified(it, categoryColorChange) }
            } catch (e: Exception) {
                SyncErrorLogger.log(TAG, e, syncType)
                // A skippable error marks the run as skipped and drops the change. A stop error
                // ends the loop by rethrowing. Any other error keeps the change for a later run.
                if (SyncErrorChecker.isSyncSkip(e)) {
                    markSkipped()
                    saveChange(categoryColorChange)
                } else if (SyncErrorChecker.isSyncStop(e)) {
                    throw e
                }
            }
        }
    }

    private fun saveIfModified(color: CategoryColor, categoryColorChange: CategoryColorChange) {
        // Only MOIDFY changes are sent, and the record is deleted only when the server update
        // returns true.
        if (categoryColorChange.changeStatus == ChangeStatus.MOIDFY &&
            calDavApiClient.updateCategoryColor(color)
        ) {
            saveChange(categoryColorChange)
        }
    }

    private fun saveChange(categoryColorChange: CategoryColorChange) {
        categoryColorChangeBO.deleteColorChange(categoryColorChange)
    }
}
