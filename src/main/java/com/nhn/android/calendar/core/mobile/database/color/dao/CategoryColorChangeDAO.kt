/*
 * Keeps rows of the categoryColorChange table, each addressed by its colorId. Delete, find and
 * update all use getColorIdCondition, so one colorId selects the row. The listing method reads
 * rows with CategoryColorChangeConverter.
 */
package com.nhn.android.calendar.core.mobile.database.color.dao

import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.color.model.converter.CategoryColorChangeConverter
import com.nhn.android.calendar.core.mobile.database.color.model.model.CategoryColorChange
import com.nhn.android.calendar.core.mobile.database.color.schema.CategoryColorChangeSchema
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase

/**
 * 변경중인 캘린더 색상.
 */
class CategoryColorChangeDAO(repository: AppDatabase) : BaseDAO(repository) {

    override fun getTableName(): String = "categoryColorChange"

    /**
     * 변경중인 캘린더 색상 삭제.
     *
     * @return row count
     */
    fun deleteCategoryColorChange(colorGroupChange: CategoryColorChange): Int {
        // Only the colorId of the passed object is used to pick the rows.
        return deleteRows(getColorIdCondition(colorGroupChange.colorId))
    }

    fun findCategoryColorChange(colorId: Int): CategoryColorChange? {
        // Returns null when no row matches the colorId.
        return queryForObject(
            CategoryColorChangeConverter(),
            null,
            condition = getColorIdCondition(colorId),
        )
    }

    /**
     * 변경중인 캘린더 색상 정보 업데이트.
     *
     * @return row count
     */
    fun updateCategoryColorChange(colorGroupChange: CategoryColorChange): Int {
        // The colorId inside the object picks the row, so this call cannot move a change onto a
        // different colorId.
        return updateRows(colorGroupChange, getColorIdCondition(colorGroupChange.colorId))
    }

    fun getAllCategoryColorChanges(): List<CategoryColorChange> {
        return queryForList(
            CategoryColorChangeConverter(),
            null,
            condition = ConditionVariables.emptyCondition(),
        )
    }

    /**
     * The id is compared as a string, the same way the other DAOs build their whereEqual
     * conditions.
     */
    private fun getColorIdCondition(colorId: Int): ConditionVariables {
        return ConditionVariables.Builder()
            .whereEqual(CategoryColorChangeSchema.Column.COLOR_ID, colorId.toString())
            .build()
    }
}
