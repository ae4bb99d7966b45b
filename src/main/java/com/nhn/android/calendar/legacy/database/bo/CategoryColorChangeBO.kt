/*
 * Keeps one change record per category color id and marks it modified with timestamps whenever
 * that color changes. recordColorChange inserts a new record or updates the existing one. The
 * other methods pass records straight to and from the DAO.
 */
package com.nhn.android.calendar.legacy.database.bo

import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.color.dao.CategoryColorChangeDAO
import com.nhn.android.calendar.core.mobile.database.color.model.model.CategoryColorChange
import com.nhn.android.calendar.core.mobile.model.color.CategoryColor
import com.nhn.android.calendar.core.model.sync.ChangeStatus
import com.nhn.android.calendar.legacy.datetime.Datetime

class CategoryColorChangeBO {

    private val categoryColorChangeDAO: CategoryColorChangeDAO = DatabaseFactory.categoryColorChangeDAO()

    fun deleteColorChange(categoryColorChange: CategoryColorChange): Int {
        return categoryColorChangeDAO.deleteCategoryColorChange(categoryColorChange)
    }

    fun insertColorChange(categoryColorChange: CategoryColorChange): Long {
        return categoryColorChangeDAO.insert(categoryColorChange)
    }

    /**
     * Looks up by colorId only; the argument's other fields are ignored.
     */
    fun findColorChange(categoryColorChange: CategoryColorChange): CategoryColorChange? {
        return categoryColorChangeDAO.findCategoryColorChange(categoryColorChange.colorId)
    }

    fun getAllColorChanges(): List<CategoryColorChange> {
        return categoryColorChangeDAO.getAllCategoryColorChanges()
    }

    fun getColorChangeById(colorId: Int): CategoryColorChange? {
        return categoryColorChangeDAO.findCategoryColorChange(colorId)
    }

    fun updateColorChange(categoryColorChange: CategoryColorChange): Int {
        return categoryColorChangeDAO.updateCategoryColorChange(categoryColorChange)
    }

    /**
     * Always returns true; the DAO results of the insert or update are not checked.
     */
    fun recordColorChange(categoryColor: CategoryColor): Boolean {
        val colorChange = getColorChangeById(categoryColor.colorId)
        if (colorChange == null) {
            addColorChange(categoryColor.colorId)
        } else {
            markChangeModified(colorChange)
        }
        return true
    }

    /**
     * New records get MOIDFY status, and both their register and modify times are set to the
     * current epoch milliseconds from two separate Datetime readings.
     */
    private fun addColorChange(colorId: Int) {
        val colorChange = CategoryColorChange().apply {
            this.colorId = colorId
            this.changeStatus = ChangeStatus.MOIDFY
            this.modifyDatetime = Datetime().getEpochMillis()
            this.registerDatetime = Datetime().getEpochMillis()
        }
        insertColorChange(colorChange)
    }

    /**
     * Keeps the original register time and refreshes only the status and the modify time.
     */
    private fun markChangeModified(colorChange: CategoryColorChange) {
        colorChange.apply {
            changeStatus = ChangeStatus.MOIDFY
            modifyDatetime = Datetime().getEpochMillis()
        }
        updateColorChange(colorChange)
    }
}
