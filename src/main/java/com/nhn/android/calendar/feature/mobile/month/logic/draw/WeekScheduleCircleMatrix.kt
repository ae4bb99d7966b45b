/*
 * Counts the set cells in each day column of a grid that stays at five rows. reset and addRow do
 * nothing, so only resetToDefaultRowCount resizes the grid, and a range with no free row is
 * dropped.
 */
package com.nhn.android.calendar.feature.mobile.month.logic.draw

class WeekScheduleCircleMatrix(
) : WeekMatrixHandlerImpl() {
    companion object {
        const val defaultRowCount = 5
    }

    override fun reset(rowCount: Int) {}

    override fun addRow(startColumn: Int, endColumn: Int) {}

    override fun describe(): String {
        return WeekScheduleCircleMatrixSemantics.describe(this)
    }

    override fun countAt(column: Int): Int {
        return matrix.countSet(column)
    }

    fun getCircleCounts(): IntArray {
        val counts = IntArray(WeekMatrix.dayCount)
        for (i in 0 until counts.size) {
            counts[i] = countAt(i)
        }
        return counts
    }

    fun resetToDefaultRowCount() {
        super.reset(defaultRowCount)
    }
}
