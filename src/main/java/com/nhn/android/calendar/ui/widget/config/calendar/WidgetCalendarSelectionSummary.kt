/*
 * Builds the short calendar summary text for the widget settings from the visible calendars of a
 * choice state. The visible names are gathered in a fixed order. createSelectionSummary then picks
 * a text by how many names there are and by locale, and splits it into a main name and an extra
 * part.
 */
package com.nhn.android.calendar.ui.widget.config.calendar

import android.annotation.SuppressLint
import android.content.Context

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.locale.LocaleInfo
import com.nhn.android.calendar.ui.widget.config.WidgetCalendarChoiceUiState

/**
 * A null state yields an empty list, which createSelectionSummary treats as zero selections.
 */
private fun collectSelectedCalendarNames(state: WidgetCalendarChoiceUiState?): List<String> {
    if (state == null) {
        return emptyList()
    }

    val myCalendarNames = state.myCalendars.filter { it.visible }.map { it.name }
    val externalCalendarNames = state.externalCalendars.filter { it.visible }.map { it.name }
    val subscribeCalendarNames = state.subscribeCalendars.filter { it.visible }.map { it.name }
    // Etc options are filtered by isVisible and contribute calendarName rather than name.
    val etcCalendarNames = state.etcOptions.filter { it.isVisible }.map { it.calendarName }

    // The order is my, external, subscribe, then etc, so the summary's first name comes from the
    // earliest non-empty group. Duplicate names are kept and counted.
    return (myCalendarNames + externalCalendarNames + subscribeCalendarNames + etcCalendarNames).toList()
}

/**
 * The suppression covers the count resource being formatted with one argument in one branch and
 * two in the other.
 */
@SuppressLint("StringFormatMatches")
internal fun createSelectionSummary(
    context: Context,
    state: WidgetCalendarChoiceUiState?,
): CalendarSelectionSummary {
    val names = collectSelectedCalendarNames(state)
    return when (names.size) {
        0 -> CalendarSelectionSummary(
            name = context.getString(R.string.widget_imagecal_setting_0selected),
        )
        1 -> CalendarSelectionSummary(
            name = names.first(),
        )
        else -> {
            // English locales get an empty name and a count-only extra; for example, three visible
            // calendars format the resource with 3.
            if (LocaleInfo.isEnglishLocale(context)) {
                CalendarSelectionSummary(
                    name = "",
                    extra = context.getString(R.string.widget_imagecal_setting_calcount, names.size),
                )
            } else {
                // For example, names A, B, C format the resource with A and 2, and then the
                // leading A is stripped. If the text does not start with the name, removePrefix
                // leaves it whole.
                val firstName = names.first()
                // The formatted text starts with the first name; keep only the rest as extra.
                val countText = context
                    .getString(R.string.widget_imagecal_setting_calcount, firstName, names.size - 1)
                    .removePrefix(firstName)

                CalendarSelectionSummary(
                    name = firstName,
                    extra = countText,
                )
            }
        }
    }
}
