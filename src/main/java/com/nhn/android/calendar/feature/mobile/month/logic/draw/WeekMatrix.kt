/*
 * Tracks which cells of a seven-column grid are occupied, keeping one Boolean list per day column
 * and rowCount cells in each list. Nothing can be set until resetWithRowCount fills the columns,
 * because a cell in an empty column counts as out of range. After that, setCell, clearCell and
 * isSet ignore any row at or beyond rowCount, and countSet counts the ON cells in one column.
 */
package com.nhn.android.calendar.feature.mobile.month.logic.draw

class WeekMatrix {
    companion object {
        private const val ON = true
        private const val OFF = false

        val dayCount: Int = 7
    }

    val cells: Array<MutableList<Boolean>> = Array(dayCount) { mutableListOf() }

    var rowCount: Int = 0

    fun setCell(
        day: Int,
        row: Int,
    ) {
        if (isOutOfRange(day, row)) return
        cells[day][row] = ON
    }

    fun isSet(
        day: Int,
        row: Int,
    ): Boolean = !isOutOfRange(day, row) && cells[day][row] == ON

    fun clearCell(
        day: Int,
        row: Int,
    ) {
        if (isOutOfRange(day, row)) return
        cells[day][row] = OFF
    }

    fun countSet(day: Int, ): Int {
        var count = 0
        for (cellBoolean: Boolean in cells[day]) {
            if (cellBoolean) {
                count += 1
            }
        }
        return count
    }

    /**
     * Replaces all contents by emptying each column and refilling it with rowCount OFF cells. A
     * reset to 0 therefore leaves every cell unusable.
     */
    fun resetWithRowCount(rowCount: Int) {
        this.rowCount = rowCount
        resetCells(rowCount)
    }

    private fun resetCells(rowCount: Int) {
        cells.forEach { cell ->
            cell.clear()
            repeat(rowCount) {
                cell.add(OFF)
            }
        }
    }

    private fun isOutOfRange(
        day: Int,
        row: Int,
    ): Boolean = isRowEmpty(day) || isDayOutOfRange(row)

    private fun isDayOutOfRange(row: Int): Boolean {
        return rowCount <= row
    }

    private fun isRowEmpty(day: Int): Boolean {
        return cells[day].isEmpty()
    }
}
