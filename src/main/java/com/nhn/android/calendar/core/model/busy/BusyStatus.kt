/*
 * Defines four shared busy-status constants on top of DataType and resolves numeric or
 * numeric-text codes back to them, returning null for any code outside 0 to 3.
 */
package com.nhn.android.calendar.core.model.busy

import com.nhn.android.calendar.core.model.data.DataType

class BusyStatus(code: Int, description: String) : DataType(code, description) {
    companion object {

        @JvmField
        val FREE = BusyStatus(0, "Free");

        @JvmField
        val TENTATIVE = BusyStatus(1, "Tentative");

        @JvmField
        val BUSY = BusyStatus(2, "Busy");

        @JvmField
        val OUT_OF_OFFICE = BusyStatus(3, "Out Of Office")

        @JvmStatic
        fun of(value: String): BusyStatus? {
            val status = value.toInt()
            return of(status)
        }

        @JvmStatic
        fun of(status: Int): BusyStatus? {
            return when (status) {
                0 -> FREE
                1 -> TENTATIVE
                2 -> BUSY
                3 -> OUT_OF_OFFICE

                else -> null
            }
        }
    }

    /**
     * Falls back to an empty string when DataType holds no description.
     */
    override fun toString(): String = description ?: ""
}
