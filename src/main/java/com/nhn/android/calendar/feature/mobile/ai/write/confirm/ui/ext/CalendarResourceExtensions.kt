/*
 * Maps a CalendarResource to the CalendarInfo shown on the confirm card, keeping its id and color
 * id and cleaning its name.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.ext

import com.nhn.android.calendar.core.common.support.extension.replaceLineBreaks
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarResource
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.component.CalendarInfo

/**
 * Line breaks in the name are replaced. Default calendars also get the given prefix and a space in
 * front.
 */
fun CalendarResource.toCalendarInfo(defaultCalendarPrefix: String): CalendarInfo {
    return CalendarInfo(
        calendarId = calendarId,
        calendarName = if (isDefaultCalendar) {
            "$defaultCalendarPrefix ${calendarName.replaceLineBreaks()}"
        } else {
            calendarName.replaceLineBreaks()
        },
        categoryColorId = categoryColorId,
    )
}
