/*
 * Manages rows of the theme table and exposes them both as one-off queries and as Flows. The
 * observe methods wrap selectAll and selectByThemeId in createFlow, so one-off reads and streams
 * share the same query and ThemeConverter mapping. Lookups and deletes by id reuse one THEME_ID
 * condition. getTransactionManager hands BaseDAO's transaction() to callers.
 */
package com.nhn.android.calendar.core.mobile.database.theme.dao

import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.TransactionManager
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.core.mobile.database.theme.model.ThemeEntity
import com.nhn.android.calendar.core.mobile.database.theme.model.converter.ThemeConverter
import com.nhn.android.calendar.core.mobile.database.theme.schema.ThemeSchema

import kotlinx.coroutines.flow.Flow

internal class ThemeDAOImpl(
        repository: AppDatabase,
) : BaseDAO(repository), ThemeDAO {

    override fun getTableName(): String = "theme"

    private fun conditionForThemeId(themeId: String): ConditionVariables =
            ConditionVariables.Builder()
                    .whereEqual(ThemeSchema.Column.THEME_ID, themeId)
                    .build()

    /**
     * Goes through insertWithOnConflict, whereas ThemeAssetDAOImpl uses the plain insert.
     */
    override fun insert(theme: ThemeEntity): Long = super.insertWithOnConflict(theme)

    override fun getTransactionManager(): TransactionManager = transaction()

    /**
     * createFlow receives the query as a lambda rather than a ready result, so selectAll runs
     * inside the flow instead of once when observeAll is called.
     */
    override fun observeAll(): Flow<List<ThemeEntity>> = createFlow { selectAll() }

    override fun observeByThemeId(themeId: String): Flow<ThemeEntity?> = createFlow { selectByThemeId(themeId) }

    override fun deleteByThemeId(themeId: String): Int = deleteRows(conditionForThemeId(themeId))

    /**
     * A new ThemeConverter is built on each call, and the same lookup backs observeByThemeId.
     */
    override fun selectByThemeId(themeId: String): ThemeEntity? =
            queryForObject(ThemeConverter(), null, conditionForThemeId(themeId))

    override fun selectAll(): List<ThemeEntity> =
            queryForList(ThemeConverter(), null, ConditionVariables.emptyCondition())

}
