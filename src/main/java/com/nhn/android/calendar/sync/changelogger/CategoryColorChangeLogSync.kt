/*
 * Pushes locally recorded category color changes to the CalDAV server. Each pending change is
 * looked up by colorId and pushed only when its status is MOIDFY. After a successful push it is
 * saved back through categoryColorChangeBO. Skippable client errors save that change and request a
 * stop, stop errors propagate, and any other error is only logged before the loop moves on.
 */
package com.nhn.android.calendar.sync.changelogger

import com.nhn.android.calendar.api.caldav.CalDavApiClient
import com.nhn.android.calendar.db.bo.CategoryColorBO
import com.nhn.android.calendar.db.bo.CategoryColorChangeBO
import com.nhn.android.calendar.db.model.CategoryColor
import com.nhn.android.calendar.db.model.CategoryColorChange
import com.nhn.android.calendar.model.type.ChangeStatus
import com.nhn.android.calendar.support.util.CollectionUtils
import com.nhn.android.calendar.sync.error.SyncErrorChecker
import com.nhn.android.calendar.sync.error.SyncErrorLogger

class CategoryColorChangeLogSync(
    private val calDavApiClient: CalDavApiClient
) : BaseChangeLogSync() {

    private val categoryColorBO = CategoryColorBO()
    private val categoryColorChangeBO = CategoryColorChangeBO()

    /**
     * True when categoryColorChangeBO reports at least one stored change.
     */
    override fun hasPendingChanges(): Boolean {
        return CollectionUtils.isNotEmpty(categoryColorChangeBO.allColorChanges)
    }

    override fun syncChanges() {
        val categoryColorChanges = categoryColorChangeBO.allColorChanges
        for (colorChange in categoryColorChanges) {
            try {
                val categoryColor = categoryColorBO.getCategoryColorById(colorChange.colorId)
                // A change whose color row no longer exists is skipped and left as it is.
                if (categoryColor != null) {
                    pushIfModified(categoryColor, colorChange)
                }
            } catch (e: Exception) {
                SyncErrorLogger.logException(TAG, e)
                // The two checks share no exception type. A ServerException is a stop error and is
                // rethrown, while errors matching neither check are only logged and the next
                // change is tried.
                when {
                    SyncErrorChecker.isSkippableClientError(e) -> {
                        requestStop()
                        saveChange(colorChange)
                    }
                    SyncErrorChecker.isStopError(e) -> {
                        throw e
                    }
                }
            }
        }
    }

    private fun saveChange(categoryColorChange: CategoryColorChange) {
        categoryColorChangeBO.updateColorChange(categoryColorChange)
    }

    private fun pushIfModified(categoryColor: CategoryColor, it: CategoryColorChange) {
        if (it.changeStatus == ChangeStatus.MOIDFY) {
            // saveChange runs only when the server call returns true, so a rejected push leaves
            // the change record unchanged.
            if (calDavApiClient.updateCategoryColor(categoryColor)) {
                saveChange(it)
            }
        }
    }

    companion object {
        private const val TAG = "ColorGroupChangeLogSync"
    }
}
