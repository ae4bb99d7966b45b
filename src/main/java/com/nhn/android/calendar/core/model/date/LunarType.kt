/*
 * Defines three lunar date kinds keyed by integer code, with lookups from an int, a string or a
 * pair of booleans that fall back to NOT_LUNAR for unknown input. Equality and string form both
 * rest on the code alone.
 */
package com.nhn.android.calendar.core.model.date

import android.util.SparseArray
import com.nhn.android.calendar.core.model.data.DataType

class LunarType(typeCode: Int, description: String): DataType(typeCode, description) {
    companion object {
        @JvmField
        val NOT_LUNAR = LunarType(0, "Not Lunar")

        @JvmField
        val LUNAR = LunarType(1, "Lunar")

        @JvmField
        val LEAP = LunarType(2, "Leap")

        /**
         * Maps each constant's code to that constant so of() can find it.
         */
        private val typeMap = SparseArray<LunarType>().apply {
            put(NOT_LUNAR.typeCode, NOT_LUNAR)
            put(LUNAR.typeCode, LUNAR)
            put(LEAP.typeCode, LEAP)
        }

        @JvmStatic
        fun of(type: Int): LunarType = typeMap.get(type, NOT_LUNAR)

        /**
         * Non-numeric, null or unknown strings give NOT_LUNAR, e.g. "2" gives LEAP, while "abc" or
         * "7" give NOT_LUNAR.
         */
        @JvmStatic
        fun of(type: String?): LunarType = type?.let { it.toIntOrNull() }?.let { of(it) } ?: NOT_LUNAR

        @JvmStatic
        fun build(lunar: Boolean, leap: Boolean): LunarType = when {
            !lunar -> NOT_LUNAR
            leap -> LEAP
            else -> LUNAR
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) return false

        // Requires the exact LunarType class, so instances of any subclass never compare equal.
        if (other.javaClass != LunarType::class.java) {
            return false
        }

        val target = other as LunarType
        return typeCode == target.typeCode
    }

    val isLunar: Boolean
        get() = !this.isNotLunar

    val isNotLunar: Boolean
        get() = typeCode == NOT_LUNAR.typeCode

    /**
     * Prints only the code, e.g. LEAP gives "2", the same text as codeString.
     */
    override fun toString(): String {
        return typeCode.toString()
    }
}
