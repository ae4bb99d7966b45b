/*
 * Enumerates kinds of annual events, each with a numeric code, a server string and a priority
 * value. Lookups by code or server string use maps built once when the companion loads and fall
 * back to ETC. A helper also maps five country names to three-letter codes.
 */
package com.nhn.android.calendar.core.model.annual

import android.util.SparseArray
import java.util.EnumSet
import org.apache.commons.lang3.StringUtils

/**
 * Codes are not contiguous (SPECIALHOLIDAY is 9), so lookups go through typeMap rather than
 * ordinals. The priority values run from 1 for HOLIDAY to 6 for ETC.
 */
enum class AnnualEventType(val code: Int, private val serverValue: String, private val priorityValue: Int) {
    ETC(0, "etc", 6),
    NATIONAL(1, "national", 3),
    SOLARTERMS(2, "solarterms", 5),
    HOLIDAY(3, "holiday", 1),
    CONSECUTIVE(4, "consecutive", 2),
    SPECIALHOLIDAY(9, "specialholiday", 4);

    /**
     * This is true only for HOLIDAY and CONSECUTIVE, the same pair that getHolidayTypes returns.
     */
    fun isHoliday() = EnumSet.of(HOLIDAY, CONSECUTIVE).contains(this)
    fun priority() = priorityValue

    companion object {
        /**
         * If two entries shared a code, the later put would replace the earlier one. The current
         * codes are all distinct.
         */
        private val typeMap = SparseArray<AnnualEventType>().apply {
            entries.forEach { put(it.code, it) }
        }
        private val serverValueMap = HashMap<String, AnnualEventType>().apply {
            AnnualEventType.entries.forEach { put(it.serverValue, it) }
        }

        @JvmStatic
        fun getAllTypeCodes(): ArrayList<Int> {
            val ret = ArrayList<Int>()
            for (type in entries) {
                ret.add(type.code)
            }
            return ret
        }

        @JvmStatic
        fun getHolidayTypes(): ArrayList<Int> {
            val ret = ArrayList<Int>()
            ret.add(HOLIDAY.code)
            ret.add(CONSECUTIVE.code)
            return ret
        }

        @JvmStatic
        fun getByCode(code: Int): AnnualEventType {
            // An unmatched code falls back to ETC. For example, getByCode(5) returns ETC because
            // no entry has code 5.
            return typeMap[code] ?: ETC
        }

        @JvmStatic
        fun getByServerCode(code: String?): AnnualEventType {
            // A null or unrecognised server string finds no key and yields ETC.
            return serverValueMap[code] ?: ETC
        }

        @JvmStatic
        fun getCountryCode(name: String?): String? {
            return when {
                // StringUtils.equals is null-safe, so a null name matches no branch and the method
                // returns null.
                StringUtils.equals("대한민국", name) -> "KOR"
                StringUtils.equals("일본", name) -> "JPN"
                StringUtils.equals("중국", name) -> "CHN"
                StringUtils.equals("베트남", name) -> "VNM"
                StringUtils.equals("미국", name) -> "USA"
                else -> null
            }
        }
    }
}
