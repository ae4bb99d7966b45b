/*
 * Picks at most one subtitle string for a calendar date in the image calendar widget. subtitleFor
 * tries three sources in a fixed priority, each behind its own enabled flag. The Elvis chain stops
 * at the first source that yields a non-blank string. Two of the sources call
 * AnnualEventApp.getSimpleAnnualEvent with different boolean arguments, and the lunar source
 * appends lunarSuffix.
 */
package com.nhn.android.calendar.ui.widget.imagecalendar

import com.nhn.android.calendar.legacy.annualevent.AnnualEventApp
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.toLocalDate3
import com.nhn.android.calendar.legacy.ui.util.ScheduleUiFilter

/**
 * 날짜 아래에 표시되는 부제(기념일 / 음력 / 기념일 설명) 텍스트를 만든다.
 */
@Suppress("Filename")
object ImageCalendarDateSubtitle {
    private const val lunarSuffix = "."

    /** 부제 텍스트를 기념일 → 음력 → 기념일 설명 순서로 결정한다. 없으면 null. */
    fun subtitleFor(
        datetime: Datetime,
        annualEventEnabled: Boolean,
        lunarEnabled: Boolean,
        descriptionEnabled: Boolean,
    ): String? {
        // Example: with annual events off and lunar on, a non-blank lunar text becomes the result,
        // and the description is never looked up. If every source is disabled or blank, the result
        // is null.
        return annualEventSubtitle(datetime, annualEventEnabled)
            ?: lunarSubtitle(datetime, lunarEnabled)
            ?: annualEventDescription(datetime, descriptionEnabled)
    }

    private fun annualEventSubtitle(datetime: Datetime, enabled: Boolean): String? {
        if (!enabled) return null
        // Blank event text counts as no event, so the chain moves on to the lunar text.
        return AnnualEventApp
            .getSimpleAnnualEvent(datetime.toLocalDate3(), true, false)
            .annualEvent
            ?.takeIf { it.isNotBlank() }
    }

    // 음력 텍스트 뒤에 구분자를 붙인다.
    private fun lunarSubtitle(datetime: Datetime, enabled: Boolean): String? {
        if (!enabled) return null
        return ScheduleUiFilter
            .getLunarText(datetime, true)
            ?.takeIf { it.isNotBlank() }
            ?.let { "$it$lunarSuffix" }
    }

    private fun annualEventDescription(datetime: Datetime, enabled: Boolean): String? {
        if (!enabled) return null
        // This is the same lookup as annualEventSubtitle with its two boolean arguments swapped.
        // The swap is the only difference between the description and the event name here.
        return AnnualEventApp
            .getSimpleAnnualEvent(datetime.toLocalDate3(), false, true)
            .annualEvent
            ?.takeIf { it.isNotBlank() }
    }
}
