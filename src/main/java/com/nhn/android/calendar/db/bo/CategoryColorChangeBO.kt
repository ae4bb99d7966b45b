/*
 * Records a change entry for each category color id through CategoryColorChangeDAO.
 * recordColorChange looks up the entry by color id. If there is none, it inserts a new row with
 * status MOIDFY and a register time and modify time of now. Otherwise it sets the existing row to
 * MOIDFY, refreshes its modify time and writes it back with updateByColor.
 */
package com.nhn.android.calendar.db.bo

import com.nhn.android.calendar.db.dao.CategoryColorChangeDAO
import com.nhn.android.calendar.db.model.CategoryColor
import com.nhn.android.calendar.db.model.CategoryColorChange
import com.nhn.android.calendar.model.type.ChangeStatus
import com.nhn.android.calendar.support.date.Datetime

class CategoryColorChangeBO {
    private val categoryColorChangeDao = CategoryColorChangeDAO()

    /**
     * Builds a fresh entry; the two timestamps come from separate Datetime() calls, then the entry
     * is inserted.
     */
    private fun createColorChange(categoryColorId: Int) {
        val categoryColorChange = CategoryColorChange()

        categoryColorChange.colorId = categoryColorId
        categoryColorChange.changeStatus = ChangeStatus.MOIDFY
        categoryColorChange.modifyDatetime = Datetime().millis
        categoryColorChange.registerDatetime = Datetime().millis

        insertColorChange(categoryColorChange)
    }

    /**
     * Mutates the passed entry in place before persisting it, so the caller's object reflects the
     * new status and time.
     */
    private fun markColorChangeModified(categoryColorChange: CategoryColorChange) {
        categoryColorChange.changeStatus = ChangeStatus.MOIDFY
        categoryColorChange.modifyDatetime = Datetime().millis

        applyColorChange(categoryColorChange)
    }

    /**
     * Returns the DAO's Int result from updateByColor; applyColorChange performs the same call.
     */
    fun updateColorChange(categoryColorChange: CategoryColorChange): Int {
        return categoryColorChangeDao.updateByColor(categoryColorChange)
    }

    fun insertColorChange(categoryColorChange: CategoryColorChange): Long {
        return categoryColorChangeDao.insertRow(categoryColorChange)
    }

    /**
     * Returns true in both branches, whatever the DAO calls produce.
     */
    fun recordColorChange(categoryColor: CategoryColor): Boolean {
        val categoryColorChange = getColorChangeById(categoryColor.colorId)

        if (categoryColorChange == null) {
            createColorChange(categoryColor.colorId)
        } else {
            markColorChangeModified(categoryColorChange)
        }

        return true
    }

    fun getColorChangeById(colorId: Int): CategoryColorChange? {
        return categoryColorChangeDao.findByColorId(colorId)
    }

    /**
     * Matches only on colorId; the other fields of the argument are ignored.
     */
    fun findColorChange(categoryColorChange: CategoryColorChange): CategoryColorChange? {
        return categoryColorChangeDao.findByColorId(categoryColorChange.colorId)
    }

    val all: List<CategoryColorChange>
        get() = categoryColorChangeDao.all

    fun applyColorChange(categoryColorChange: CategoryColorChange): Int {
        return categoryColorChangeDao.updateByColor(categoryColorChange)
    }
}
