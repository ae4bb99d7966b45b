/*
 * Logs category color changes for sync on update only, through CategoryColorChangeBO, and returns
 * that call's result. The add, remove and calendar-level methods record nothing and return false.
 */
package com.nhn.android.calendar.legacy.database.logger

import com.nhn.android.calendar.core.mobile.model.color.CategoryColor
import com.nhn.android.calendar.legacy.database.bo.CategoryColorChangeBO
import com.nhn.android.calendar.legacy.datetime.Datetime

class CategoryColorChangeLogger : ChangeLogger {

    private val categoryColorChangeBo = CategoryColorChangeBO()

    override fun logUpdate(oldBean: Any?, bean: Any): Boolean {
        // The bean must be a CategoryColor, or the cast throws ClassCastException.
        val color = bean as CategoryColor
        return categoryColorChangeBo.recordColorChange(color)
    }

    override fun add(bean: Any): Boolean {
        return false
    }

    override fun logDatetimeChange(localCalendarId: Long, deleteEvents: Boolean, datetime: Datetime?) =
        false

    override fun logChange(localCalendarId: Long, deleteEvents: Boolean) =
        false

    override fun remove(bean: Any): Boolean {
        return false
    }
}
