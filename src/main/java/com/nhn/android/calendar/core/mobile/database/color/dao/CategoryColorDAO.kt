/*
 * Reads and writes the categoryColor table, where colorId is the key for every single-row
 * operation. Single-row calls reuse getColorIdCondition. The full list comes from a SQL string
 * resource, and deleteAll is overridden to delete through an empty condition.
 */
package com.nhn.android.calendar.core.mobile.database.color.dao

import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.R
import com.nhn.android.calendar.core.mobile.database.color.model.converter.CategoryColorConverter
import com.nhn.android.calendar.core.mobile.database.color.model.model.CategoryColorEntity
import com.nhn.android.calendar.core.mobile.database.color.schema.CategoryColorSchema
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase

/**
 * 캘린더 그룹 색상.
 */
class CategoryColorDAO(repository: AppDatabase) : BaseDAO(repository) {

    override fun getTableName(): String = "categoryColor"

    /**
     * 캘린더 그룹 색상 삭제.
     *
     * @return row count
     */
    fun deleteCategoryColor(categoryColor: CategoryColorEntity): Int {
        // Deletes by colorId alone, so the other fields of the passed entity play no part.
        return deleteRows(getColorIdCondition(categoryColor.colorId))
    }

    fun findCategoryColorById(colorId: Int): CategoryColorEntity? {
        return queryForObject(
            CategoryColorConverter(),
            null,
            condition = getColorIdCondition(colorId),
        )
    }

    /**
     * Does the same lookup as findCategoryColorById. Only the entity's colorId is read, and the
     * result can be null.
     */
    fun findCategoryColor(categoryColor: CategoryColorEntity): CategoryColorEntity? {
        val conditionVariables = getColorIdCondition(categoryColor.colorId)

        return queryForObject(CategoryColorConverter(), null, condition = conditionVariables)
    }

    fun getAllCategoryColors(): ArrayList<CategoryColorEntity> {
        // The SELECT text lives in the string resource select_category_color_list, so changes to
        // that query are made in the resource and not here.
        return queryForListByStringResId(
            CategoryColorConverter(),
            R.string.select_category_color_list,
            condition = ConditionVariables.emptyCondition(),
        )
    }

    /**
     * 캘린더 그룹 색상 정보 업데이트.
     *
     * @return row count
     */
    fun updateCategoryColor(categoryColor: CategoryColorEntity): Int {
        return updateRows(categoryColor, getColorIdCondition(categoryColor.colorId))
    }

    /**
     * Passes an empty condition to deleteRows, so no row is held back by a colorId filter, and
     * returns the count that deleteRows reports.
     */
    override fun deleteAll(): Int {
        return deleteRows(
            ConditionVariables.emptyCondition(),
        )
    }

    private fun getColorIdCondition(colorId: Int): ConditionVariables {
        return ConditionVariables.Builder()
            .whereEqual(CategoryColorSchema.Column.COLOR_ID, colorId.toString())
            .build()
    }
}
