/*
 * Maps each dual view mode to a numeric string key and back, indexing all modes by that key in a
 * SparseArray once when the companion is initialized.
 */
package com.nhn.android.calendar.ui.main.dual

import android.util.SparseArray

/**
 * 이중 달력 타입 정의
 */
enum class DualViewType(val value: String) {
    MONTH("0"),
    DUAL("1"),
    DAY("2");


    companion object {
        private var LOOKUP = SparseArray<DualViewType>()

        init {
            LOOKUP = SparseArray<DualViewType>()

            for (item in DualViewType.values()) {
                LOOKUP.put(item.value.toInt(), item)
            }
        }

        @JvmStatic
        fun get(value: String): DualViewType {
            return LOOKUP.get(value.toInt())
        }
    }
}
