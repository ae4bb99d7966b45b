/*
 * Stores a chosen date per widget id as epoch millis and returns it as a Datetime, falling back to
 * today for any id that was never set.
 */
package com.nhn.android.calendar.ui.widget.month

import androidx.compose.runtime.internal.StabilityInferred
import com.nhn.android.calendar.legacy.datetime.Datetime
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
object WidgetMonthDateTime {

    // Selected month per widget id, kept in memory only
    private val selectDateTimeMap = HashMap<Int, Long>()

    @JvmStatic
    fun getSelectDateTime(widgetId: Int): Datetime {
        // Today is computed on each call and not stored, so an unset id keeps following the
        // current date.
        val millis = selectDateTimeMap[widgetId] ?: Datetime.today().epochMillis
        return Datetime(millis)
    }

    @JvmStatic
    fun setSelectDateTime(widgetId: Int, datetime: Datetime) {
        selectDateTimeMap[widgetId] = datetime.epochMillis
    }
}
