package com.nhn.android.calendar.core.mobile.database.banner

import android.content.ContentValues
import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.legacy.model.db.DataModel

/**
 * Banners the user has closed, one row per banner key. A side banner row is written when the user
 * closes it, and its key then counts as closed.
 */
class AppBannerBlockDAO(repository: AppDatabase) : BaseDAO(repository) {

    override fun getTableName(): String = AppBannerBlockSchema.TABLE_NAME

    fun hasSideBanner(key: String): Boolean {
        val condition = ConditionVariables.Builder()
            .whereEqual(AppBannerBlockSchema.Column.KEY, key)
            .whereEqual(AppBannerBlockSchema.Column.BANNER_TYPE, SIDE_BANNER.toString())
            .build()
        return query(COUNT_PROJECTION, condition).use { it.moveToFirst() && it.getInt(0) > 0 }
    }

    /**
     * Rows are keyed by key alone, so closing a banner again replaces its row.
     */
    fun saveSideBanner(key: String) {
        val condition = ConditionVariables.Builder()
            .whereEqual(AppBannerBlockSchema.Column.KEY, key)
            .build()
        upsert(DataModel { sideBannerValues(key) }, condition)
    }

    fun reset(): Int = deleteAll()

    private fun sideBannerValues(key: String) = ContentValues().apply {
        put(AppBannerBlockSchema.Column.KEY.columnName, key)
        put(AppBannerBlockSchema.Column.BANNER_TYPE.columnName, SIDE_BANNER)
        put(AppBannerBlockSchema.Column.BLOCK_TYPE.columnName, BLOCK)
    }

    companion object {
        // Stored as the ordinals of the banner and block types: SIDE is 0 and BLOCK is 0.
        private const val SIDE_BANNER = 0
        private const val BLOCK = 0
    }
}
