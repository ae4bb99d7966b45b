/*
 * Persists and queries theme assets in the themeAsset table, where each row ties a theme id to a
 * position, kind and value. Inserts delegate to BaseDAO's insert. Lookups and deletes by theme
 * share one condition matching THEME_ID, and ThemeAssetConverter maps each returned row back to a
 * ThemeAssetEntity.
 */
package com.nhn.android.calendar.core.mobile.database.theme.dao

import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.core.mobile.database.theme.model.ThemeAssetEntity
import com.nhn.android.calendar.core.mobile.database.theme.model.converter.ThemeAssetConverter
import com.nhn.android.calendar.core.mobile.database.theme.schema.ThemeAssetSchema

internal class ThemeAssetDAOImpl(
        repository: AppDatabase,
) : BaseDAO(repository), ThemeAssetDAO {

    override fun getTableName(): String = "themeAsset"

    /**
     * Shared by deleteByThemeId and selectByThemeId, so both always target the same rows for a
     * theme.
     */
    private fun conditionForThemeId(themeId: String): ConditionVariables =
            ConditionVariables.Builder()
                    .whereEqual(ThemeAssetSchema.Column.THEME_ID, themeId)
                    .build()

    /**
     * This uses the plain BaseDAO insert, whereas ThemeDAOImpl inserts themes with
     * insertWithOnConflict.
     */
    override fun insert(themeAsset: ThemeAssetEntity): Long = super.insert(themeAsset)

    override fun deleteByThemeId(themeId: String): Int = deleteRows(conditionForThemeId(themeId))

    override fun selectByThemeId(themeId: String): List<ThemeAssetEntity> =
            queryForList(ThemeAssetConverter(), null, conditionForThemeId(themeId))

    /**
     * Uses ConditionVariables.emptyCondition() instead of a theme filter, so it lists assets
     * across all themes.
     */
    override fun selectAll(): List<ThemeAssetEntity> =
            queryForList(ThemeAssetConverter(), null, ConditionVariables.emptyCondition())
}
