/*
 * Reads, updates and clears rows of the categoryColor table. The full list comes from a SQL string
 * stored in the string resource select_category_color_list. Single lookups and updates match on
 * color id through colorIdCondition.
 */
package com.nhn.android.calendar.db.dao

import com.nhn.android.calendar.R
import com.nhn.android.calendar.db.model.CategoryColor
import com.nhn.android.calendar.db.model.converter.CategoryColorConverter
import com.nhn.android.calendar.db.schema.CategoryColorSchema
import com.nhn.android.calendar.support.util.ResourceUtils

class CategoryColorDAO : BaseDAO() {

    override fun getTableName(): String {
        return "categoryColor"
    }

    private fun colorIdCondition(colorId: Int): ConditionVariables {
        return ConditionVariables.Builder().whereEqual(CategoryColorSchema.Column.COLOR_ID, colorId.toString()).build()
    }

    /**
     * Counts in memory: it fetches the whole list through findAll and keeps the entries whose
     * color id equals the given one.
     */
    fun countByColor(categoryColor: CategoryColor): Int {
        return findAll().count { it.colorId == categoryColor.colorId }
    }

    fun findById(categoryColorId: Int): CategoryColor? {
        return queryObject(CategoryColorConverter(), null, colorIdCondition(categoryColorId))
    }

    /**
     * Runs the same query as findById, but takes the id from a model instead of a raw int.
     */
    fun findByColor(categoryColor: CategoryColor): CategoryColor? {
        return queryObject(CategoryColorConverter(), null, colorIdCondition(categoryColor.colorId))
    }

    fun findAll(): ArrayList<CategoryColor> {
        return selectListByString(
            CategoryColorConverter(),
            ResourceUtils.getString(R.string.select_category_color_list),
            ConditionVariables.Builder().build()
        )
    }

    fun updateByColor(categoryColor: CategoryColor): Int {
        return updateModel(categoryColor, colorIdCondition(categoryColor.colorId))
    }

    /**
     * Passes delete a condition that has no where clauses.
     */
    override fun deleteAll(): Int {
        return delete(ConditionVariables.create())
    }
}
