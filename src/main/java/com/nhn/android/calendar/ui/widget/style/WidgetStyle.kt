/*
 * Holds one widget's skin, alpha and font-size code. The single fontSize code is mapped lazily
 * into each widget kind's own font-size type through that type's fromCode. Each mapping runs once
 * per instance, on first access. Equality, hashCode and copy cover only the three constructor
 * values, so the lazy fields do not take part in them.
 */
package com.nhn.android.calendar.ui.widget.style

import com.nhn.android.calendar.support.util.ResourceUtils
import com.nhn.android.calendar.ui.widget.day.DayListWidgetFontSize
import com.nhn.android.calendar.ui.widget.dday.DdayWidgetFontSize
import com.nhn.android.calendar.ui.widget.month.MonthWidgetFontSize
import com.nhn.android.calendar.ui.widget.timetable.TimetableWidgetFontSize
import com.nhn.android.calendar.ui.widget.todo.TodoListWidgetFontSize

data class WidgetStyle(
    val skin: WidgetSkin,
    val alpha: Int,
    val fontSize: Int,
) {
    val monthFontSize: MonthWidgetFontSize by lazy { MonthWidgetFontSize.fromCode(fontSize) }
    val dayListFontSize: DayListWidgetFontSize by lazy { DayListWidgetFontSize.fromCode(fontSize) }
    val todoListFontSize: TodoListWidgetFontSize by lazy { TodoListWidgetFontSize.fromCode(fontSize) }
    val timetableFontSize: TimetableWidgetFontSize by lazy { TimetableWidgetFontSize.fromCode(fontSize) }
    val ddayFontSize: DdayWidgetFontSize by lazy { DdayWidgetFontSize.fromCode(fontSize) }

    /**
     * This is the same as skin.backgroundColor: the resource is resolved again on each read.
     */
    val backgroundColor: Int
        get() = ResourceUtils.getColor(skin.backgroundColorResId)

    companion object {
        const val FLAG_OFF = 0
        const val FLAG_ON = 1
    }
}
