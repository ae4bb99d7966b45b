/*
 * Builds the text shown for a picked date in one of three forms: lunar plus solar date, date only,
 * or date with an am/pm time. Private helpers format each piece with DateTimeFormatters. Extension
 * functions wrap a piece in a SpannableStringBuilder and apply a RelativeSizeSpan to its leading
 * characters. A separate helper derives an open or close accessibility label from a view's content
 * description.
 */
package com.nhn.android.calendar.feature.detail.date.logic

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.view.View
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.legacy.datetime.lunar.LunarDateUtils
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils
import java.time.ZonedDateTime

internal object DateTimeTextUtils {

    /**
     * The same span instances are attached to every builder these helpers create.
     */
    private val timeSizeSpan = RelativeSizeSpan(0.85f)
    private val solarDateSizeSpan = RelativeSizeSpan(0.9f)
    private val lunarSizeSpan = RelativeSizeSpan(0.85f)

    private fun formatDateTime(time: ZonedDateTime): String {
        val dateText = time.format(DateTimeFormatters.dateWithWeekday)
        val formattedTime = time.format(DateTimeFormatters.amPmTime)
        return "$dateText, ${formattedTime.styleTime()}"
    }

    private fun formatDate(time: ZonedDateTime): String {
        return time.format(DateTimeFormatters.dateWithWeekday)
    }

    /**
     * With withWeekday, the weekday is appended to the lunar text and no lunar span is applied.
     * Otherwise the lunar text is styled.
     */
    private fun formatDateWithLunar(time: ZonedDateTime, withWeekday: Boolean): String {
        val date = time.toLocalDate()

        val lunar = LunarDateUtils.getKorDotStringFullDateWithLunar(time.toLocalDate()).let {
            when {
                withWeekday -> {
                    it + date.format(DateTimeFormatters.weekday)
                }
                else -> it
            }
        }.let {
            when {
                withWeekday -> SpannableStringBuilder(it)
                else -> it.styleLunarDate()
            }
        }
        val solar = time.format(DateTimeFormatters.dateWithWeekday).styleSolarDate()
        return "$lunar, $solar"
    }

    private fun String.styleLunarDate(): SpannableStringBuilder {
        return SpannableStringBuilder(this).apply {
            setSpan(
                lunarSizeSpan,
                0,
                when {
                    // The span covers all but the last ten characters. For example, a length of 14
                    // spans 0 to 4, and a length of 10 or less gives an empty span.
                    length > 10 -> length - 10
                    else -> 0
                },
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    private fun String.styleTime(): SpannableStringBuilder {
        return SpannableStringBuilder(this).apply {
            setSpan(
                timeSizeSpan,
                0,
                when {
                    // The span covers all but the last five characters. For example, text of
                    // length 8 spans 0 to 3, and text of length 5 or less gets an empty span.
                    length > 5 -> length - 5
                    else -> 0
                },
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    private fun String.styleSolarDate(): SpannableStringBuilder {
        val format = ResourceUtils.getString(R.string.solar_date_string)
        // The solar date is substituted into the solar_date_string resource.
        val text = String.format(format, this)
        return SpannableStringBuilder(text).apply {
            setSpan(
                solarDateSizeSpan,
                0,
                when {
                    // The span end is taken from the format string's length, not from the
                    // formatted text. For example, a format of length 7 spans 0 to 4 of the
                    // result.
                    format.length > 3 -> format.length - 3
                    else -> 0
                },
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    /**
     * isLunar takes precedence over isDateOnly, and withWeekday affects only the lunar branch.
     */
    fun formatDateTimeText(date: ZonedDateTime, isLunar: Boolean, isDateOnly: Boolean, withWeekday: Boolean): String {
        return when {
            isLunar -> formatDateWithLunar(date, withWeekday)
            isDateOnly -> formatDate(date)
            else -> formatDateTime(date)
        }
    }

    // Replaces the last five characters of the view's description with an open/close label
    fun getButtonDescription(isOpen: Boolean, view: View): CharSequence? {
        val defaultAccessibilityDescription = view.contentDescription

        val defaultDescriptionLength = defaultAccessibilityDescription.length

        // A description of five characters or fewer is returned unchanged.
        return if (defaultDescriptionLength > 5) {
            // The description minus its last five characters is the format argument for the open
            // or close string. For example, a length of 12 passes the first seven characters.
            ResourceUtils.getString(
                if (isOpen) {
                    R.string.accessibility_open_button
                } else {
                    R.string.accessibility_close_button
                },
                defaultAccessibilityDescription.subSequence(
                    0,
                    defaultDescriptionLength - 5,
                ),
            )
        } else {
            defaultAccessibilityDescription
        }
    }
}
