/*
 * Places date ranges into a WeekMatrix row by row. findRowIndex maps the dates to a column span,
 * takes the lowest row whose cells in that span are all unset, marks that row and returns its
 * index. When no row fits, it returns -1 and passes the span to the subclass's addRow(startColumn,
 * endColumn) instead of marking anything. addRow(startDate, endDate, row) clears the same span on
 * a given row, and reset rebuilds the matrix with a new row count.
 */
package com.nhn.android.calendar.feature.mobile.month.logic.draw

import com.nhn.android.calendar.core.datetime.extension.daysUntil
import com.nhn.android.calendar.core.datetime.extension.indexInAppWeek
import java.time.LocalDate
import kotlin.math.min

abstract class WeekMatrixHandlerImpl() : WeekMatrixHandler {
    val matrix: WeekMatrix = WeekMatrix()

    private fun toColumnRange(
        startDate: LocalDate,
        endDate: LocalDate,
    ): Pair<Int, Int> {
        val startDay: Int = startDate.indexInAppWeek()
        // The end column is clamped to the last day, but the start column is not. For example,
        // startDay 4 with a gap of 5 days gives min(9, 6) = 6, so the span is columns 4 to 6.
        val endDay: Int =
            min(
                a = startDay + startDate.daysUntil(endDate).toInt(),
                b = WeekMatrix.dayCount - 1
            )
        return startDay to endDay
    }

    private fun findFirstFreeRow(
        startColumn: Int,
        endColumn: Int,
    ): Int {
        for (row: Int in 0 until this.matrix.rowCount) {
            var isFree = true
            for (column: Int in startColumn..endColumn) {
                if (matrix.isSet(column, row)) {
                    isFree = false
                    break
                }
            }
            if (isFree) return row
        }
        // This is also the result when rowCount is 0, because the loop never runs.
        return -1
    }

    private fun markCellRange(
        startColumn: Int,
        endColumn: Int,
        row: Int,
    ) {
        if (row == -1) {
            addRow(startColumn, endColumn)
        } else {
            for (column: Int in startColumn..endColumn) {
                matrix.setCell(column, row)
            }
        }
    }

    private fun clearCellRange(
        startColumn: Int,
        endColumn: Int,
        row: Int,
    ) {
        for (column: Int in startColumn..endColumn) {
            matrix.clearCell(column, row)
        }
    }

    override fun reset(rowCount: Int) {
        matrix.resetWithRowCount(rowCount)
    }

    abstract fun addRow(
        startColumn: Int,
        endColumn: Int,
    )

    override fun findRowIndex(
        startDate: LocalDate,
        endDate: LocalDate,
    ): Int {
        val (startColumn: Int, endColumn: Int) = toColumnRange(startDate, endDate)
        val row: Int = findFirstFreeRow(startColumn, endColumn)
        markCellRange(startColumn, endColumn, row)
        return row
    }

    override fun addRow(
        startDate: LocalDate,
        endDate: LocalDate,
        row: Int
    ) {
        val (startColumn: Int, endColumn: Int) = toColumnRange(startDate, endDate)
        clearCellRange(startColumn, endColumn, row)
    }
}
