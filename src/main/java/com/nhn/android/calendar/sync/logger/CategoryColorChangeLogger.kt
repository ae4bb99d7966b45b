/*
 * Change logger for category colors. Only change does anything: it records the new color through
 * CategoryColorChangeBO. Add, remove and both log-removal calls do nothing and return false.
 */
package com.nhn.android.calendar.sync.logger

import com.nhn.android.calendar.db.bo.CategoryColorChangeBO
import com.nhn.android.calendar.db.model.CategoryColor
import com.nhn.android.calendar.support.date.Datetime

class CategoryColorChangeLogger : ChangeLogger {
    private val categoryColorChangeBO: CategoryColorChangeBO = CategoryColorChangeBO()

    override fun change(beforeBean: Any?, bean: Any): Boolean {
        // The previous value is ignored. Any bean that is not a CategoryColor throws
        // ClassCastException here.
        val color = bean as CategoryColor
        return categoryColorChangeBO.recordColorChange(color)
    }


    override fun add(bean: Any): Boolean {
        //색상 변경은 add 가 없음
        return false
    }

    override fun remove(bean: Any): Boolean {
        //색상 변경은 remove 가 없음
        return false
    }

    /**
     * Nothing is deleted for color changes, so both removal calls report false.
     */
    override fun removeChangeLog(colorGroupId: Long, removeChildren: Boolean): Boolean {
        return false
    }

    override fun removeChangeLogIfUnchanged(categoryId: Long, removeChildren: Boolean, datetime: Datetime?) = false
}
