/*
 * Turns Gregorian dates, given as LocalDate or the legacy Datetime, into lunar-calendar display
 * strings. Each function converts the date to a LunarDatetime and hands it to the formatting
 * extensions in LunarDatetimeExt. A failed conversion becomes an empty string or false, so callers
 * never receive null. Labels are read through ContextLocator, so the application context must be
 * available before any of these run.
 */
package com.nhn.android.calendar.legacy.datetime.lunar

import com.nhn.android.calendar.core.datetime.extension.toLunarDatetime
import com.nhn.android.calendar.core.datetime.extension.toLunarDatetimeOrNull
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetime
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetimeFactory
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.R
import timber.log.Timber
import java.time.LocalDate

object LunarDateUtils {

    /**
     * Returned whenever no lunar date can be produced, so UI code can bind the result directly
     * without a null check.
     */
    private const val EMPTY = ""

    @JvmStatic
    fun getKorDotStringFullDateWithLunar(date: LocalDate): String {
        return try {
            // Any exception is caught here, including the one the null assertion throws when the
            // factory returns null. It is logged as a warning and EMPTY is returned.
            LunarDatetimeFactory.fromLocalDate(date)!!.getLunarShortDate()
        } catch (e: Exception) {
            Timber.tag("LunarDateUtils").w(e, "Failed to lunar date LocalDate : %s", date.toString())
            EMPTY
        }
    }

    @JvmStatic
    fun isLeap(datetime: Datetime): Boolean {
        // A date that cannot be converted is reported as not leap rather than failing.
        return datetime.toLunarDatetime()?.isLeap ?: false
    }

    @JvmStatic
    fun isLeap(localDate: LocalDate): Boolean {
        // Uses the OrNull conversion, so an unconvertible date also yields false.
        return localDate.toLunarDatetimeOrNull()?.isLeap ?: false
    }

    @JvmStatic
    fun getKorDotStringFullDateWithLunar(datetime: Datetime): String {
        return datetime.toLunarDatetime()?.getLunarShortDate() ?: EMPTY
    }

    private fun formatLunarWithLabel(datetime: LunarDatetime): String {
        // Produces the lunar label, a space, then the month-day text, wrapped in the leap bracket
        // when the month is leap.
        return getLunarLabel() + " " + datetime.getLunarNameWithLeap()
    }

    private fun getLunarLabel(): String {
        return ContextLocator.getApplicationContext().getString(R.string.lunar)
    }

    @JvmStatic
    fun getDotStringDate(datetime: Datetime): String {
        return datetime.toLunarDatetime()?.toDotDateString() ?: EMPTY
    }

    @JvmStatic
    fun getKorDotStringDate(datetime: Datetime): String {
        return datetime.toLunarDatetime()?.formatLeapDate() ?: EMPTY
    }

    @JvmStatic
    fun getKorDotStringDateWithLunar(datetime: Datetime): String {
        return datetime.toLunarDatetime()?.formatLunarWithLeap() ?: EMPTY
    }

    /**
     * When Lunar setting invisible, show the Lunar date only first day and 15th day.
     * @param displayLunarToday - whether Lunar date is displayed or not.(true=display,false=hide)
     * @return Lunar Date or empty string
     */
    @JvmStatic
    fun getLunarDateWithoutSetting(datetime: Datetime, displayLunarToday: Boolean): String {
        val lunar = datetime.toLunarDatetime() ?: return EMPTY

        // Branches are checked in order. For example, with displayLunarToday false, lunar day 15
        // gets the label, lunar day 14 gets EMPTY, and with the flag true every day is labelled.
        return when {
            displayLunarToday -> {
                formatLunarWithLabel(lunar)
            }
            lunar.day == 1 -> {
                // 음력 1일
                formatLunarWithLabel(lunar)
            }
            lunar.day == 15 -> {
                // 음력 15일
                formatLunarWithLabel(lunar)
            }
            else -> {
                EMPTY
            }
        }
    }

    @JvmStatic
    fun getMDWithLunar(startDate: Datetime): String {
        // The m_d resource pattern is filled with month and day through formatLunarWithPattern,
        // prefixed by the lunar label.
        return startDate.toLunarDatetime()?.formatLunarWithPattern(R.string.m_d) ?: EMPTY
    }
}
