/*
 * Renders a WeekScheduleGridMatrix as text. It writes a header with the column and row counts,
 * then one line per row with T or F for each cell, then the getCounts() value for each column.
 */
package com.nhn.android.calendar.feature.mobile.month.logic.draw

import java.util.Locale

internal object WeekScheduleGridMatrixSemantics {
    fun describe(weekMatrixHandler: WeekScheduleGridMatrix): String {
        val rowCount = weekMatrixHandler.matrix.rowCount
        var s = ""
        repeat(rowCount) { row ->
            repeat(WeekMatrix.dayCount) { column ->
                s += "${
                    weekMatrixHandler.matrix.cells[column][row].toString().substring(0, 1).uppercase(Locale.ENGLISH)
                } "
            }
            s += "\n"
        }
        repeat(WeekMatrix.dayCount) { column ->
            val count = weekMatrixHandler.getCounts()[column]
            s += "${if (count == 0) "0" else "$count"} "
        }
        return "[WeekMatrix] columnCount=${WeekMatrix.dayCount}, rowCount=$rowCount\n$s"
    }
}
