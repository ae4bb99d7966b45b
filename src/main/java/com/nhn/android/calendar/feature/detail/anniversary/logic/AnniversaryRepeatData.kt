/*
 * Holds an anniversary's repeat setting and renders it as display text: the repeat type message,
 * then the repeat label. When an until date exists, a second line shows the start and end dates.
 * Lunar settings prefix the lunar label, mark leap dates with the leap bracket string and print
 * dotted lunar dates. Solar settings use the localized full date pattern.
 */
package com.nhn.android.calendar.feature.detail.anniversary.logic

import android.content.Context
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetimeFactory
import com.nhn.android.calendar.core.datetime.lunar.formatDotted
import com.nhn.android.calendar.feature.detail.anniversary.ui.repeat.AnniversaryRepeat
import com.nhn.android.calendar.legacy.datetime.lunar.LunarDateUtils
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils
import java.time.LocalDate
import java.time.format.DateTimeFormatter

data class AnniversaryRepeatData(
    val anniversaryRepeat: AnniversaryRepeat,
    val isLunar: Boolean,
    val startDate: LocalDate,
    val until: LocalDate?,
) {

    companion object {
        /**
         * Default for a new anniversary is yearly, solar and with no end date, so its description
         * has no date line.
         */
        fun createYearly(startDate: LocalDate): AnniversaryRepeatData =
            AnniversaryRepeatData(
                anniversaryRepeat = AnniversaryRepeat.YEARLY,
                isLunar = false,
                startDate = startDate,
                until = null,
            )
    }

    fun getRepeatDescription(context: Context): String {
        if (anniversaryRepeat == AnniversaryRepeat.NONE) return ""

        return anniversaryRepeat.repeatTypeMessage + " " +
            ResourceUtils.getString(R.string.repeat) +
            buildSuffixText(context)
    }

    private fun buildSuffixText(context: Context): String =
        runCatching {
            // This return exits buildSuffixText itself, so no date line appears without an end
            // date.
            if (until == null) return ""
            "\n" +
                getLunarPrefix() +
                formatStartDate(context) +
                " - " +
                getLeapMarker(until) +
                formatDate(until, context)
        }.getOrDefault("")

    private fun getLeapMarker(date: LocalDate): String =
        if (isLunar && LunarDateUtils.isLeap(date)) {
            ResourceUtils.getString(R.string.leaf_bracket)
        } else {
            ""
        }

    private fun getLunarPrefix(): String {
        if (!isLunar) return ""
        // A leap start gives "<lunar> <bracket><date>", while a non-leap start gives "<lunar>
        // <date>", because the trailing space is added only in the non-leap branch.
        return ResourceUtils.getString(R.string.lunar) +
            if (LunarDateUtils.isLeap(startDate)) {
                " " + ResourceUtils.getString(R.string.leaf_bracket)
            } else {
                " "
            }
    }

    private fun formatStartDate(context: Context): String =
        if (isLunar) {
            LunarDatetimeFactory
                .fromLocalDate(startDate)
                .formatDotted()
        } else {
            startDate.format(DateTimeFormatter.ofPattern(context.getString(R.string.dateformat_full)))
        }

    private fun formatDate(date: LocalDate, context: Context): String =
        if (isLunar) {
            LunarDatetimeFactory
                .fromLocalDate(date)
                .formatDotted()
        } else {
            date.format(DateTimeFormatter.ofPattern(context.getString(R.string.dateformat_full)))
        }
}
