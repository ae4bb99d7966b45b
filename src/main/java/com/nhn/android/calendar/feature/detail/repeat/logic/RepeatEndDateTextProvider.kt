/*
 * Builds the localized "until" text for the end date of a repeat rule, from a lunar date, a legacy
 * Datetime or a LocalDate. Every formatter ends in formatWithUntil, which puts the until word
 * after the date for Korean and Japanese, directly before it for Chinese, and before it with a
 * space otherwise.
 */
package com.nhn.android.calendar.feature.detail.repeat.logic

import android.content.Context
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.locale.LocaleInfo
import com.nhn.android.calendar.core.datetime.extension.formatWithPattern
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetime
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetimeFactory
import com.nhn.android.calendar.core.datetime.lunar.LunarValidationException
import com.nhn.android.calendar.core.datetime.lunar.formatDotted
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.toFullDateString
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils
import java.time.LocalDate
import timber.log.Timber

object RepeatEndDateTextProvider {

    private fun formatWithUntil(endDate: String, context: Context): String {
        val untilText = ResourceUtils.getString(R.string.until)
        return if (LocaleInfo.isKoreanLocale(context) || LocaleInfo.isJapaneseLocale(context)) {
            "$endDate$untilText"
        } else if (LocaleInfo.isChineseLocale(context)) {
            "$untilText$endDate"
        } else {
            "$untilText $endDate"
        }
    }

    fun formatLunarEndDate(context: Context, endDate: LunarDatetime): String {
        // A leap lunar month gets the short leap label instead of the plain lunar label.
        val prefix: String = if (endDate.isLeap) {
            context.getString(R.string.leap_short)
        } else {
            context.getString(R.string.lunar)
        }
        val dateString: String = endDate.formatDotted()
        // Chinese joins prefix and date without a space, matching the no-space rule
        // formatWithUntil applies for Chinese.
        val text = if (LocaleInfo.isChineseLocale(context)) {
            "$prefix$dateString"
        } else {
            "$prefix $dateString"
        }
        return formatWithUntil(text, context)
    }

    fun formatLegacyEndDate(context: Context, endDate: Datetime): String {
        return formatWithUntil(endDate.toFullDateString(context), context)
    }

    fun formatEndDate(context: Context, endDate: LocalDate, useLunarCalendar: Boolean): String {
        // When the lunar flag is set, the solar LocalDate is first converted to its lunar
        // equivalent before formatting.
        return if (useLunarCalendar) {
            try {
                val lunarDate = LunarDatetimeFactory.fromLocalDate(endDate)!!
                formatLunarEndDate(context, lunarDate)
            } catch (e: LunarValidationException) {
                Timber.w(e, "음력 날짜 변환 중 오류 발생. date: $endDate")
                ""
            }
        } else {
            // Solar dates use the dateformat_full pattern resource, whereas formatLegacyEndDate
            // relies on toFullDateString.
            val dateFormat = context.getString(R.string.dateformat_full)
            formatWithUntil(endDate.formatWithPattern(dateFormat), context)
        }
    }
}
