/*
 * Syncs the account's category color list from the CalDAV server into local storage, and does
 * nothing for Google clients. execute compares the server's color ctag with the one kept in
 * Settings. When they differ, or the stored value is "-1", it calls syncCategoryColors, which
 * writes colors through CategoryColorBO and then stores the new ctag. Settings is resolved lazily
 * from a Hilt entry point on first use. The sync type only tags logged errors.
 */
package com.nhn.android.calendar.work.mobile.sync.flow.categorycolor

import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.model.color.CategoryColor
import com.nhn.android.calendar.core.model.sync.SyncType
import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.legacy.database.bo.CategoryColorBO
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.model.sync.SyncAccountStatus
import com.nhn.android.calendar.work.mobile.sync.error.SyncErrorLogger
import com.nhn.android.calendar.work.mobile.sync.flow.SyncFlow
import com.nhn.android.calendar.work.mobile.sync.model.SyncResult
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.apache.commons.lang3.StringUtils

class CategoryColorSyncFlow(val calDavApiClient: CalDavApiClient) : SyncFlow<Any> {

    companion object {
        private const val TAG = "CategoryColorSyncFlow"
    }

    private val categoryColorBO = CategoryColorBO()
    private val settings: Settings by lazy {
        EntryPoints
            .get(
                ContextLocator.getApplicationContext(),
                CategoryColorSyncFlowEntryPoint::class.java
            )
            .getSettings()
    }

    private var syncType = SyncType.FULL

    /**
     * Colors match on colorId alone. Other fields are ignored.
     */
    private fun containsColor(color: CategoryColor, colors: List<CategoryColor>): Boolean {
        for (groupColor in colors) {
            if (color.colorId == groupColor.colorId) {
                return true
            }
        }
        return false
    }

    /**
     * Returns false without touching storage when the server sends no colors. Otherwise each local
     * color whose colorId is missing from the server list is saved back unchanged, and then every
     * server color is saved. The ctag is stored only after all writes, so a failure midway keeps
     * the old ctag and the next run repeats the sync.
     */
    private fun syncCategoryColors(categoryGroupCTag: String): Boolean {
        val categoryColors = calDavApiClient.fetchCategoryColors()
        if (categoryColors.isEmpty()) {
            return false
        }
        val categoryGroups = categoryColorBO.getAllCategoryColors()
        for (groupColor in categoryGroups) {
            if (containsColor(groupColor, categoryColors)) {
                continue
            }
            categoryColorBO.saveOrUpdateCategoryColor(groupColor)
        }
        for (categoryColor in categoryColors) {
            categoryColorBO.saveOrUpdateCategoryColor(categoryColor)
        }
        settings.putSetting(SettingType.CategoryGroupCtag, categoryGroupCTag)
        return true
    }

    override fun execute(): SyncResult<Any> {
        val result = SyncResult<Any>()

        // Google accounts get the untouched result with its default status.
        if (this.calDavApiClient.isGoogle()) {
            return result
        }

        try {
            // client(local)가 가지고 있는 ctag가 서버로 부터 조회된 ctag와 같지 않으면 색상 그룹 동기화 진행함.
            val fetchedCategoryColorCTag = this.calDavApiClient.fetchCategoryColorCTag()
            if (fetchedCategoryColorCTag.isEmpty()) {
                result.status = SyncAccountStatus.CATEGORY_GROUP_CTAG_IS_EMPTY
                return result
            }

            val storedCategoryColorCTag = settings.getSetting(SettingType.CategoryGroupCtag)
            // A stored "-1" always syncs, even if it equals the fetched value. Otherwise equal
            // ctags mean nothing changed, and the colors are not fetched.
            val isUpdatedCategoryGroup = when {
                StringUtils.equals(storedCategoryColorCTag, "-1") -> syncCategoryColors(fetchedCategoryColorCTag)
                StringUtils.equals(fetchedCategoryColorCTag, storedCategoryColorCTag) -> false
                else -> syncCategoryColors(fetchedCategoryColorCTag)
            }

            // False here covers both an unchanged ctag and an empty color list from the server.
            result.status = if (isUpdatedCategoryGroup) {
                SyncAccountStatus.UPDATE_COLOR_GROUP_ITEM_SUCCEED
            } else {
                SyncAccountStatus.UPDATE_COLOR_GROUP_ITEM_FAULED
            }
        } catch (e: Exception) {
            SyncErrorLogger.log(TAG, e, syncType)
        }

        return result
    }

    fun setSyncType(syncType: SyncType) {
        this.syncType = syncType
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface CategoryColorSyncFlowEntryPoint {
        fun getSettings(): Settings
    }
}
