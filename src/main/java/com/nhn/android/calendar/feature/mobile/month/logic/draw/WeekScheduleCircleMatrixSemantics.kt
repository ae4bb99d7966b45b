/*
 * Renders a WeekScheduleCircleMatrix as its seven column counts, each followed by a space, such as
 * "2 0 1 0 0 0 3 ".
 */
package com.nhn.android.calendar.feature.mobile.month.logic.draw

internal object WeekScheduleCircleMatrixSemantics {
    fun describe(matrix: WeekScheduleCircleMatrix): String {
        var s = ""

        repeat(WeekMatrix.dayCount) { column ->
            s += "${matrix.countAt(column)} "
        }

        return s
    }
}
