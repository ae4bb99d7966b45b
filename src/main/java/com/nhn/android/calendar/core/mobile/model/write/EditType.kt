/*
 * Maps integer codes to edit types and each of two removal-option array resources to the ordered
 * list of types it offers.
 */
package com.nhn.android.calendar.core.mobile.model.write

import androidx.annotation.ArrayRes

import com.nhn.android.calendar.core.mobile.model.R

enum class EditType(val code: Int) {
    THIS(0),
    AFTER(1),
    ALL(2),

    NEW(3),
    MODIFY(4);

    fun `is`(type: EditType): Boolean {
        return this == type
    }

    /**
     * Compares the raw code, so for an unknown code such as 5, of(5) gives ALL but ALL.is(5) is
     * false, because 2 != 5.
     */
    fun `is`(type: Int): Boolean {
        return code == type
    }

    companion object {
        private val scheduleRemoveOptionBeginList = listOf(THIS, ALL)
        private val scheduleRemoveOptionList = listOf(THIS, AFTER, ALL)

        @JvmStatic
        fun of(code: Int): EditType {
            for (e: EditType in entries) {
                if (e.code == code) {
                    return e
                }
            }
            // Any unmatched code, such as 7 or -1, falls back to ALL.
            return ALL
        }

        @JvmStatic
        fun isWriteMode(type: EditType) = type == NEW

        /**
         * The begin list leaves out AFTER; any other resource id gives null.
         */
        fun getOptionsByArrayRes(@ArrayRes resId: Int): List<EditType>? {
            return if (resId == R.array.schedule_remove_option_begin) {
                scheduleRemoveOptionBeginList
            } else if (resId == R.array.schedule_remove_option) {
                scheduleRemoveOptionList
            } else {
                null
            }
        }
    }
}
