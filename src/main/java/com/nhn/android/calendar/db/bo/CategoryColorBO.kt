/*
 * Wraps CategoryColorDAO for reading and writing category colors and asks CalendarDAO for the
 * colors already in use. Colors are matched by their color value, not by id, when saving or
 * updating. saveCategoryColor looks for an existing row and then either updates it or inserts a
 * new one.
 */
package com.nhn.android.calendar.db.bo

import com.nhn.android.calendar.db.dao.CalendarDAO
import com.nhn.android.calendar.db.dao.CategoryColorDAO
import com.nhn.android.calendar.db.model.CategoryColor

class CategoryColorBO {
    private val categoryColorDao = CategoryColorDAO()
    private val calendarDao = CalendarDAO()

    fun insertCategoryColor(categoryColor: CategoryColor) {
        categoryColorDao.insertRow(categoryColor)
    }

    /**
     * Despite the name, this returns CalendarDAO's used colors, copied into a new HashSet so that
     * duplicates collapse.
     */
    val calendarIds: HashSet<Int>
        get() {
            val usedColors = calendarDao.usedColors

            return HashSet(usedColors)
        }

    fun addCategoryColor(categoryColor: CategoryColor) {
        categoryColorDao.insertRow(categoryColor)
    }

    /**
     * Upsert keyed by color: findByColor decides between updateByColor and insertRow.
     */
    fun saveCategoryColor(categoryColor: CategoryColor) {
        val found = findCategoryColor(categoryColor)

        if (found != null) {
            updateCategoryColor(categoryColor)
        } else {
            addCategoryColor(categoryColor)
        }
    }

    fun getCategoryColorById(categoryColorId: Int): CategoryColor? {
        return categoryColorDao.findById(categoryColorId)
    }

    fun findCategoryColor(categoryColor: CategoryColor): CategoryColor? {
        return categoryColorDao.findByColor(categoryColor)
    }

    val allCategoryColors: ArrayList<CategoryColor>
        get() = categoryColorDao.all

    fun updateCategoryColor(categoryColor: CategoryColor) {
        categoryColorDao.updateByColor(categoryColor)
    }
}
