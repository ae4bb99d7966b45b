/*
 * Reads and updates rows of the categoryColorChange table through the shared BaseDAO helpers,
 * matching rows by color id with the condition built by colorIdCondition. Each query gets a fresh
 * CategoryColorChangeConverter to turn cursor rows into CategoryColorChange models.
 */
package com.nhn.android.calendar.db.dao

import com.nhn.android.calendar.db.model.CategoryColorChange
import com.nhn.android.calendar.db.model.converter.CategoryColorChangeConverter
import com.nhn.android.calendar.db.schema.CategoryColorChangeSchema

class CategoryColorChangeDAO : BaseDAO() {

    override fun getTableName(): String {
        return "categoryColorChange"
    }

    private fun colorIdCondition(colorId: Int): ConditionVariables {
        return ConditionVariables.Builder().whereEqual(
            CategoryColorChangeSchema.Column.COLOR_ID,
            colorId.toString()
        ).build()
    }

    /**
     * Loads every row with the change's color id and returns the size of that list, so the count
     * costs a full fetch of those rows.
     */
    fun countByColor(colorGroupChange: CategoryColorChange): Int {
        return selectListWithColumns(
            CategoryColorChangeConverter(),
            null,
            colorIdCondition(colorGroupChange.colorId)
        ).size
    }

    fun findByColorId(colorId: Int): CategoryColorChange? {
        return queryObject(
            CategoryColorChangeConverter(),
            null,
            colorIdCondition(colorId)
        )
    }

    fun findAll(): List<CategoryColorChange> {
        return selectList(
            CategoryColorChangeConverter(),
            null,
            ConditionVariables.create()
        )
    }

    /**
     * Writes the model's values to the rows that have its color id and returns the result of
     * updateModel.
     */
    fun updateByColor(colorGroupChange: CategoryColorChange): Int {
        return updateModel(colorGroupChange, colorIdCondition(colorGroupChange.colorId))
    }
}
