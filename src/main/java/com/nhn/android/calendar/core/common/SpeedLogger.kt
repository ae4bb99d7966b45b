/*
 * Measures elapsed time between labelled points. timestamps and labels are parallel lists that
 * grow together on each mark, and the constructor records the first entry. report turns them into
 * one line per step plus a total.
 */
package com.nhn.android.calendar.core.common

import android.annotation.SuppressLint

/**
 *
 * ```
 * fun test() {
 *      val speedLogger = SpeedLogger("시작")
 *      speedLogger.mark("로직1")
 *      speedLogger.mark("로직2")
 *      speedLogger.report()
 * }
 */
class SpeedLogger(
    label: String
) {
    /**
     * Index i in this list pairs with index i in labels.
     */
    private val timestamps: MutableList<Long> = ArrayList()
    private val labels: MutableList<String> = ArrayList()

    init {
        mark(label)
    }

    fun mark(collectLabel: String) {
        timestamps.add(System.currentTimeMillis())
        labels.add(collectLabel)
    }

    @SuppressLint("DefaultLocale")
    fun report(): String {
        // the first collected label is the one given to the constructor
        val label = labels[0]
        val sb = StringBuilder()
        // Every line is prefixed with the starting label.
        sb.append(String.format("%s: begin \r\n", label))

        val begin = timestamps[0]
        val timestampSize = timestamps.size
        // With only the constructor's mark, the loop does not run and the total is 0 ms.
        var end: Long = begin
        // Each line shows the gap from the previous mark. Marks at 100, 130 and 180 give 30 ms and
        // 50 ms, then an end total of 80 ms.
        for (i in 1..<timestampSize) {
            end = timestamps[i]
            sb.append(String.format("%s:\t%d ms, %s \r\n", label, end - timestamps[i - 1], labels[i]))
        }

        sb.append(String.format("%s: end, %d ms", label, end - begin))
        return sb.toString()
    }
}
