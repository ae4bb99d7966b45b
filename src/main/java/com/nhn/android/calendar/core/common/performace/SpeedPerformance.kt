/*
 * Holds a start and end timestamp pair. The nested Builder collects both values, either given
 * directly or taken from the current wall-clock time in milliseconds, and build makes an instance
 * only once both are set.
 */
package com.nhn.android.calendar.core.common.performace

class SpeedPerformance(
    val start: Long,
    val end: Long,
) {

    class Builder {
        private var start: Long? = null
        private var end: Long? = null

        fun setStart(timestamp: Long): Builder {
            this.start = timestamp
            return this
        }

        fun setStartToNow() = setStart(System.currentTimeMillis())

        fun setEnd(timestamp: Long): Builder {
            this.end = timestamp
            return this
        }

        fun setEndToNow() = setEnd(System.currentTimeMillis())

        /**
         * Returns null if setStart or setEnd was never called. The fields are copied into locals
         * so the null check smart-casts them to Long.
         */
        fun build(): SpeedPerformance? {
            val start = this.start
            val end = this.end
            if (start == null || end == null) {
                return null
            }
            return SpeedPerformance(start = start, end = end)
        }
    }
}
