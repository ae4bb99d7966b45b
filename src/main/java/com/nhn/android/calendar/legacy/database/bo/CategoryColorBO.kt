/*
 * Stores category colors, converting between the CategoryColor model and its database entity on
 * every call. saveOrUpdateCategoryColor looks a color up by its entity form and then updates the
 * color, or inserts it when none is found. getCategoryColorIds reads the color ids that calendars
 * use, not the ids in the color table.
 */
package com.nhn.android.calendar.legacy.database.bo

import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarDAO
import com.nhn.android.calendar.core.mobile.database.color.dao.CategoryColorDAO
import com.nhn.android.calendar.core.mobile.database.color.model.model.toCategoryColor
import com.nhn.android.calendar.core.mobile.database.color.model.model.toEntity
import com.nhn.android.calendar.core.mobile.model.color.CategoryColor
import javax.inject.Inject

class CategoryColorBO @Inject constructor() {
    private val categoryColorDAO: CategoryColorDAO = DatabaseFactory.categoryColorDAO()
    private val calendarDAO: CalendarDAO = DatabaseFactory.calendarDAO()

    fun insertCategoryColor(categoryColor: CategoryColor) {
        categoryColorDAO.insert(categoryColor.toEntity())
    }

    fun findCategoryColor(categoryColor: CategoryColor): CategoryColor? {
        val findResult = categoryColorDAO.findCategoryColor(categoryColor.toEntity())
        return findResult?.toCategoryColor()
    }

    fun getAllCategoryColors(): ArrayList<CategoryColor> {
        return categoryColorDAO.getAllCategoryColors()
            .map { it.toCategoryColor() }
            .toCollection(arrayListOf())
    }

    fun getCategoryColorById(colorId: Int): CategoryColor? {
        val findResult = categoryColorDAO.findCategoryColorById(colorId)
        return findResult?.toCategoryColor()
    }

    /**
     * Color ids used by calendars, with duplicates collapsed by the HashSet. Colors that exist
     * only in the color table are not included.
     */
    fun getCategoryColorIds(): HashSet<Int> {
        return calendarDAO.getUsedColors().toHashSet()
    }

    fun updateCategoryColor(categoryColor: CategoryColor) {
        categoryColorDAO.updateCategoryColor(categoryColor.toEntity())
    }

    fun deleteCategoryColor(categoryColor: CategoryColor) {
        categoryColorDAO.deleteCategoryColor(categoryColor.toEntity())
    }

    /**
     * Existence is checked through findCategoryColor, so the DAO's matching rule decides the
     * outcome; no match leads to an insert.
     */
    fun saveOrUpdateCategoryColor(categoryColor: CategoryColor) {
        if (findCategoryColor(categoryColor) != null) {
            updateCategoryColor(categoryColor)
        } else {
            insertCategoryColor(categoryColor)
        }
    }
}
