/*
 * Defines the app's color palette: fixed top-level colors, two AppColors sets, two CalendarColors
 * sets, and composition locals that fall back to the first set of each pair. The helper functions
 * pick a color either from a boolean flag or by comparing a date with today. getDayTextColor mixes
 * theme colors, read through CalendarTheme.color, with fixed constants. Only its today and
 * fallback results change with the provided theme.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import java.time.DayOfWeek
import java.time.LocalDate

/**
 * These top-level colors are plain values, not read through a composition local. Code that uses
 * them directly, such as getDayTextColor, gets the same color whichever AppColors or
 * CalendarColors set is provided.
 */
val primaryColor = Color(0xFFBB86FC)

val secondaryColor = Color(0xFF6200EE)

val tertiaryColor = Color(0xFF3700B3)

val dividerColor = Color(0xFF03DAC5)

val regularTextColor = Color(0xFF7D7F85)

/**
 * The app's accent, used where a control is switched on or selected.
 */
val ColorAccent = Color(0xFF03C75A)

val todayBackgroundUnselected = Color(0x0C7D7F85)

val sundayTextColor = Color(0xFFFF3D58)

val todayBackgroundSelected = Color(0x0CFF3D58)

val saturdayTextColor = Color(0xFF556FFF)

val eventIndicatorColor = Color(0xFF7D7F85)

val holidayTextColor = Color(0xFF705AF9)

val dimmedOverlayColor = Color(0x66000000)

/**
 * Named arguments bind each color to its AppColors property. darkAppColors sets the same
 * properties, so a property added to AppColors must be given in both sets unless it has a default.
 */
val defaultAppColors = AppColors(
    background = Color(0x337D7F85),
    backgroundSelected = Color(0xFF303038),
    content = Color(0xFF7D7F85),
    contentSelected = Color(0xFF1E1E23),
    dividerColor = Color(0x4C1E1E23),
    menuSelectionBackground = Color(0xFFEFEFF0),
    buttonSelectionBackground = Color(0xFF3E3E43),
    backgroundGrey = Color.White,
    contentGrey = Color(0xFF3E3E43),
    focusGrey = Color(0xFFEFEFF0),
    hyperlinkText = Color(0xFF767678),
    dialogDimmedColor = Color(0xFFFAFAFA),
    filterContentGrey = Color(0x997D7F85)
)

val darkAppColors = AppColors(
    background = Color(0x33857D7D),
    backgroundSelected = Color(0xFFDADDE0),
    content = Color(0xFF7D7F85),
    contentSelected = Color(0xFFF0F0F2),
    dividerColor = Color(0x33F0F0F2),
    menuSelectionBackground = Color(0xFF303032),
    buttonSelectionBackground = Color(0xFFFAFAFA),
    backgroundGrey = Color(0xFF1E1E23),
    contentGrey = Color(0xFF3E3E43),
    focusGrey = Color(0xFF303032),
    hyperlinkText = Color(0xFFA5A5A7),
    dialogDimmedColor = Color(0xFF2A2A2E),
    filterContentGrey = Color(0x997D7F85)
)

/**
 * These arguments are positional, so each color's role depends only on its place in the
 * CalendarColors constructor. Every entry is a Color, so a swapped or inserted entry still
 * compiles and silently shifts every later role. darkCalendarColors must keep the same number and
 * order of entries.
 */
val defaultCalendarColors = CalendarColors(
    Color(0xFF303038),
    Color(0xFFFF3D58),
    Color(0xFF3D71E6),
    Color(0x4D1E1E23),
    Color(0x331E1E23),
    Color(0xFF556FFF),
    Color(0xFF767678),
    Color(0xFF7D7F85),
    Color(0xCC767678),
    Color(0xFF1E1E23),
    Color(0xFFFFFFFF),
    Color(0xFFFFFFFF),
    Color(0xCC303038),
    Color(0xFF1E1E23),
    Color(0xFF767678),
    Color(0xFF7D7F85),
    Color(0xCC7D7F85),
    Color(0x997D7F85),
    Color(0xCC1E1E23),
    Color(0xB31E1E23),
    Color(0xFFFFFFFF),
    Color(0x08000000),
    Color(0xFFF9F9FB),
    Color(0xFFE9E9EA),
    Color(0xB3EFEFF0),
    Color(0x66E6E6EA),
    Color(0x4D7D7F85),
    Color(0xFFFF3D58),
    Color(0x66000000),
    Color(0xFFEFEFF0),
    Color(0x407D7F85),
    Color(0x26000000),
    Color(0x0D000000),
    Color(0x14000000),
    Color(0x14000000),
    Color(0xFF303038),
    Color(0xFFFFFFFF),
    Color(0xB3FFFFFF),
    Color(0xFF3E3E43),
    Color(0xEEFFFFFF),
    Color(0xFFFFFFFF),
    Color(0xFFFFFFFF),
    Color(0xFFFFFFFF),
    Color(0xFFEFEDF7),
    Color(0xFFFFFFFF),
    Color(0xFFFAFAFA),
    Color(0xFFF7F8FA),
    Color(0xFFF7F7F7),
    Color(0xFFF7F7F7),
    Color(0xFFF4F4F5)
)

val darkCalendarColors = CalendarColors(
    Color(0xFFDADDE0),
    Color(0xFFFF3D58),
    Color(0xFF3D71E6),
    Color(0x66F0F0F2),
    Color(0x33F0F0F2),
    Color(0xFF556FFF),
    Color(0xFF767678),
    Color(0xFF7D7F85),
    Color(0xCC7D7F85),
    Color(0xFFF0F0F2),
    Color(0xFFFFFFFF),
    Color(0xFF303038),
    Color(0xCCDADDE0),
    Color(0xFFF0F0F2),
    Color(0xFF767678),
    Color(0xFF7D7F85),
    Color(0xCC7D7F85),
    Color(0x997D7F85),
    Color(0xCCF0F0F2),
    Color(0xB31E1E23),
    Color(0xFFFFFFFF),
    Color(0x0DFFFFFF),
    Color(0xFFF9F9FB),
    Color(0xFF6B6B70),
    Color(0x12FFFFFF),
    Color(0x33000000),
    Color(0x4D7D7F85),
    Color(0xFFFF3D58),
    Color(0x73000000),
    Color(0xFF303032),
    Color(0x407D7F85),
    Color(0x26000000),
    Color(0x0D000000),
    Color(0x1AFFFFFF),
    Color(0x00000000),
    Color(0xFFFFFFFF),
    Color(0xFF3E3E43),
    Color(0xB3FFFFFF),
    Color(0xFF3E3E43),
    Color(0xEE39393D),
    Color(0xFF18181A),
    Color(0xFF303032),
    Color(0xFF27272B),
    Color(0xFF303032),
    Color(0xFF202023),
    Color(0xFF303032),
    Color(0xFF27272B),
    Color(0xFF303032),
    Color(0xFF27272B),
    Color(0xFF35353B)
)

/**
 * A static local does not track individual reads, so changing the provided value recomposes
 * everything under the provider. Where no value is provided, reads return defaultAppColors.
 */
val localAppColors: ProvidableCompositionLocal<AppColors> = staticCompositionLocalOf { defaultAppColors }

/**
 * Where no CalendarColors value is provided, reads fall back to defaultCalendarColors.
 */
val localCalendarColors: ProvidableCompositionLocal<CalendarColors> = staticCompositionLocalOf { defaultCalendarColors }

/**
 * Only the flag is consulted: true returns todayBackgroundSelected and false returns
 * todayBackgroundUnselected.
 */
fun getTodayBackgroundColor(isColorTheme: Boolean): Color {
    return if (isColorTheme) todayBackgroundSelected else todayBackgroundUnselected
}

/**
 * This uses the same flag pattern: true picks sundayTextColor and false picks regularTextColor.
 */
fun getHighlightTextColor(isColorTheme: Boolean): Color {
    return if (isColorTheme) sundayTextColor else regularTextColor
}

@Composable
fun getDayTextColor(date: LocalDate, today: LocalDate, isTodayCircle: Boolean, isHoliday: Boolean): Color {
    val color = CalendarTheme.color
    return when {
        date.isEqual(today) -> color.primary
        date.dayOfWeek == DayOfWeek.SUNDAY || isHoliday -> sundayTextColor
        // Saturday gets its own color only when isTodayCircle is true. Otherwise it falls through
        // to color.onBackground.
        date.dayOfWeek == DayOfWeek.SATURDAY && isTodayCircle -> saturdayTextColor
        else -> color.onBackground
    }
}
