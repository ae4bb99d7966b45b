package com.nhn.android.calendar.core.mobile.caldav.error

import com.nhn.android.calendar.core.mobile.model.color.CategoryColor
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar

import kotlin.jvm.JvmStatic

import net.fortuna.ical4j.model.iCalendar

/**
 * 동기화 에러 내용을 문자열로 만드는 Object.
 */
object SyncErrorBodys {
    /**
     * Only the name and description go into the error text. Other Calendar fields are left out.
     */
    @JvmStatic
    fun makePutCalendar(calendar: Calendar): String {
        return "[calendarName:${calendar.name}, description:${calendar.description}]"
    }

    @JvmStatic
    fun makePutCategoryColor(categoryColor: CategoryColor): String {
        return "[color${categoryColor.colorName}, colorName:${categoryColor.colorName}, colorOrder:${categoryColor.colorOrder}]"
    }

    @JvmStatic
    fun makePutTodoOrEvent(iCal: iCalendar): String {
        return iCal.toString()
    }
}
