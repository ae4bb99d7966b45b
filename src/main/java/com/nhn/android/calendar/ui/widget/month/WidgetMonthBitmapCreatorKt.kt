package com.nhn.android.calendar.ui.widget.month

import com.nhn.android.calendar.core.mobile.widget.theme.WidgetColor
import com.nhn.android.calendar.feature.main.month.ui.attribution.DayOfMonthAttributions
import com.nhn.android.calendar.ui.widget.theme.isPaletteColor

// Palette colors only override the date number colors; everything else keeps its value.
fun DayOfMonthAttributions.withWidgetColor(colors: WidgetColor): DayOfMonthAttributions {
    return if (colors.isPaletteColor) {
        copy(
            todayTextColor = colors.date,
            dateTextColor = colors.date,
        )
    } else {
        // The same instance is returned, not a copy, when colors are not from the palette.
        this
    }
}
