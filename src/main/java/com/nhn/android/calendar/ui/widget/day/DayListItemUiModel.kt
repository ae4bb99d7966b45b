package com.nhn.android.calendar.ui.widget.day

import com.nhn.android.calendar.core.mobile.model.widget.WidgetStyle
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.ui.UIEventResource

/**
 * One row of a day-list widget (the list and image calendar widgets). viewType is 1 for the first
 * row of its date, which shows the date header, 0 for the following rows of that date, and -10 for
 * preview rows, which carry no click intents. The three flags follow the app's display settings
 * for holidays, lunar dates and solar terms.
 */
data class DayListItemUiModel(
    val viewType: Int,
    val eventResource: UIEventResource,
    val style: WidgetStyle,
    val dayOffset: Int,
    val timeInMillis: Long,
    val isHolidayVisible: Boolean,
    val lunarEnabled: Boolean,
    val isSolarTermVisible: Boolean,
) {
    val event: UIEventResource get() = eventResource

    val datetime: Datetime? get() = eventResource.start

    val isDateVisible: Boolean get() = viewType == 1

    val dateText: String get() = datetime?.formatDayWithWeekday().orEmpty()

    val annualEventEnabled: Boolean get() = isHolidayVisible

    val descriptionEnabled: Boolean get() = isSolarTermVisible
}
