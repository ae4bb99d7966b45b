package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarIcons
import com.nhn.android.calendar.core.mobile.ui.R

/**
 * The button at the end of the calendar detail top bar: its label for accessibility and its icon.
 */
sealed interface CalendarDetailTopBarEndIcon {
    val labelResId: Int?
    val iconResId: Int?

    data object More : CalendarDetailTopBarEndIcon {
        override val labelResId: Int = R.string.accessibility_map_view_more
        override val iconResId: Int = CalendarIcons.topbarMoreIcon
    }

    data object None : CalendarDetailTopBarEndIcon {
        override val labelResId: Int? = null
        override val iconResId: Int? = null
    }

    data object Save : CalendarDetailTopBarEndIcon {
        override val labelResId: Int = R.string.accessibility_save
        override val iconResId: Int = CalendarIcons.topbarCompleteIcon
    }
}
