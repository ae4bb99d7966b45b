/*
 * Pulls category colors from the CalDAV server into the local database when the server's
 * collection tag differs from the one stored in Settings. execute reads the tag, decides whether
 * to sync and maps the outcome onto a SyncStatus. syncCategoryColors does the database writes and
 * records the new tag only after they finish. Google accounts get the result back as constructed.
 */
package com.nhn.android.calendar.sync.flow

import com.nhn.android.calendar.api.caldav.CalDavApiClient
import com.nhn.android.calendar.db.bo.CategoryColorBO
import com.nhn.android.calendar.db.bo.Settings
import com.nhn.android.calendar.db.model.CategoryColor
import com.nhn.android.calendar.sync.SyncResult
import com.nhn.android.calendar.sync.SyncStatus
import org.apache.commons.lang3.StringUtils
import timber.log.Timber

class CategoryColorSyncFlow(val apiClient: CalDavApiClient) : SyncFlow<Any> {

    private val categoryColorBO: CategoryColorBO = CategoryColorBO()
    private val settings: Settings = Settings()

    override fun execute(): SyncResult<Any> {
        val syncResult: SyncResult<Any> = SyncResult()
        if (apiClient.isGoogle()) {
            return syncResult
        }
        try {
            val categoryGroupCTag: String = apiClient.getCategoryColorCTag()
            // An empty tag ends the run before Settings is read or changed.
            if (categoryGroupCTag.isEmpty()) {
                syncResult.status = SyncStatus.CATEGORY_GROUP_CTAG_IS_EMPTY
                return syncResult
            }
            val lastModifyCtag: String? = settings.getSetting(Settings.categoryGroupCtag)
            // StringUtils.equals is null-safe, so a missing stored tag never equals the server tag
            // and a sync runs. A stored -1 always forces a sync. Example: stored abc and server
            // abc give false and the FAULED status.
            val isProcessed: Boolean = if (StringUtils.equals(lastModifyCtag, "-1") || !StringUtils.equals(
                    categoryGroupCTag,
                    lastModifyCtag
                )
            ) {
                syncCategoryColors(categoryGroupCTag)
            } else {
                false
            }
            if (isProcessed) {
                syncResult.status = SyncStatus.UPDATE_COLOR_GROUP_ITEM_SUCCEED
            } else {
                syncResult.status = SyncStatus.UPDATE_COLOR_GROUP_ITEM_FAULED
            }
        } catch (e: Exception) {
            // Exceptions are logged and swallowed, so the result keeps whatever status was set
            // before the throw.
            Timber.e(e, e.message)
        }
        return syncResult
    }

    private fun syncCategoryColors(categoryGroupCTag: String): Boolean {
        val categoryGroupsOnServer: List<CategoryColor> =
            apiClient.getCategoryColorList()
        // An empty server list returns false without saving the tag, so the next run tries again.
        if (categoryGroupsOnServer.isEmpty()) {
            return false
        }
        val localCategoryColors: List<CategoryColor> = categoryColorBO.allCategoryColors
        // local colors the server no longer lists
        for (oneLocalColorGroup in localCategoryColors) {
            if (containsColor(oneLocalColorGroup, categoryGroupsOnServer)) {
                continue
            }
            categoryColorBO.insertCategoryColor(oneLocalColorGroup)
        } // push new category group to db
        for (oneServerColorGroup in categoryGroupsOnServer) {
            categoryColorBO.saveCategoryColor(oneServerColorGroup)
        }
        // The tag is written after all saves, so a throw during saving leaves the old tag and the
        // next execute retries.
        settings.putSetting(Settings.categoryGroupCtag, categoryGroupCTag)
        return true
    }

    private fun containsColor(
        categoryColorOnDB: CategoryColor,
        categoryColorGroupsOnServer: List<CategoryColor>
    ): Boolean {
        // A linear scan by colorId, run once per local color.
        for (colorOnServer in categoryColorGroupsOnServer) {
            if (categoryColorOnDB.colorId == colorOnServer.colorId) {
                return true
            }
        }
        return false
    }
}
