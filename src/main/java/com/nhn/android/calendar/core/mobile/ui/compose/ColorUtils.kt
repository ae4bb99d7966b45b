/*
 * Chooses text colors for day numbers, weekday labels and annual-event labels. Some functions read
 * the BonUi color scheme directly, and the rest resolve resource ids through colorResource. Most
 * share one precedence: Sunday or holiday first, then Saturday only when highlighting is on, then
 * the default color. The Saturday flag comes either from a parameter or from
 * localDiaryHomeSettings in the composition. getDayOfWeekColorRes is the only non-composable
 * function, and one getTextColorByDayOfWeek overload resolves its id.
 */
package com.nhn.android.calendar.core.mobile.ui.compose

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.datetime.extension.isSaturday
import com.nhn.android.calendar.core.datetime.extension.isSunday
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.model.annual.AnnualEvent
import java.time.DayOfWeek
import java.time.LocalDate

@ColorInt
@Composable
@ReadOnlyComposable
fun getAnnualEventTextColor(
    isHoliday: Boolean,
    isSaturdayHighlighted: Boolean,
): Color {
    // A holiday gets the negative color whatever the Saturday highlighting; any other annual event
    // stays the subtle neutral color.
    return if (isHoliday) {
        BonUiTheme.colorScheme.green.function.common.negative.decorative
    } else {
        BonUiTheme.colorScheme.green.neutral.foreground.subtle.`3`
    }
}

@ColorInt
@Composable
@ReadOnlyComposable
fun getDayTextColor(
    date: LocalDate,
    isHoliday: Boolean,
    isSaturdayHighlighted: Boolean,
): Color {
    // Sunday or holiday is checked before the Saturday branch. For example, a Saturday holiday
    // with highlighting on gets the negative color, not cobalt blue.
    return if (date.isSunday() || isHoliday) {
        BonUiTheme.colorScheme.green.function.common.negative.decorative
    } else if (date.isSaturday() && isSaturdayHighlighted) {
        BonUiTheme.colorScheme.green.function.general.cobaltBlue.default
    } else {
        BonUiTheme.colorScheme.green.neutral.foreground.default
    }
}

@ColorInt
@Composable
@ReadOnlyComposable
fun getDayTextColorInCalendar(
    date: LocalDate,
    today: LocalDate,
    annualEvent: AnnualEvent
) : Color {
    val colorRes = when {
        // Today is checked first, so today's date gets greenNeutralBackgroundDefault even when it
        // is a Sunday or a holiday.
        date.isEqual(today) -> {
            R.color.greenNeutralBackgroundDefault
        }
        date.isSunday() || annualEvent.isHoliday -> {
            R.color.theme_legal_holiday
        }
        // The Saturday flag is read from the localDiaryHomeSettings composition local rather than
        // taken as a parameter.
        date.isSaturday() && localDiaryHomeSettings.current.isBlueSaturday -> {
            R.color.theme_saturday
        }
        else -> {
            R.color.theme_date
        }
    }
    return colorResource(colorRes)
}

@ColorInt
@Composable
@ReadOnlyComposable
fun getTextColorByDayOfWeek(dayOfWeek: DayOfWeek): Color {
    // Same rule as getDayOfWeekColorRes, except the Saturday flag comes from
    // localDiaryHomeSettings instead of a parameter.
    val colorRes = when {
        dayOfWeek == DayOfWeek.SUNDAY -> {
            R.color.theme_legal_holiday
        }
        dayOfWeek == DayOfWeek.SATURDAY &&
            localDiaryHomeSettings.current.isBlueSaturday
        -> {
            R.color.theme_saturday
        }
        else -> {
            R.color.theme_date
        }
    }
    return colorResource(colorRes)
}

@ColorInt
@Composable
@ReadOnlyComposable
fun getTextColorByDayOfWeek(
    dayOfWeek: DayOfWeek,
    isSaturdayHighlighted: Boolean
): Color {
    // Delegates so that this overload and non-composable callers resolve the same resource id.
    return colorResource(
        id = getDayOfWeekColorRes(
            dayOfWeek = dayOfWeek,
            isSaturdayHighlighted = isSaturdayHighlighted,
        ),
    )
}

@ColorInt
@Composable
@ReadOnlyComposable
fun getTextColorByDayOfWeekWithBonUi(
    dayOfWeek: DayOfWeek,
    isSaturdayHighlighted: Boolean
): Color {
    // Sunday uses the general red color here, not the negative decorative color that
    // getDayTextColor uses.
    return when {
        dayOfWeek == DayOfWeek.SUNDAY -> {
            BonUiTheme.colorScheme.green.function.general.red.default
        }
        dayOfWeek == DayOfWeek.SATURDAY && isSaturdayHighlighted -> {
            BonUiTheme.colorScheme.green.function.general.cobaltBlue.default
        }
        else -> {
            BonUiTheme.colorScheme.green.neutral.foreground.default
        }
    }
}


/**
 * Returns a resource id without touching composition, so it can be called anywhere. For example,
 * SATURDAY with isSaturdayHighlighted false yields theme_date.
 */
@ColorRes
fun getDayOfWeekColorRes(
    dayOfWeek: DayOfWeek,
    isSaturdayHighlighted: Boolean
): Int = when {
    dayOfWeek == DayOfWeek.SUNDAY -> R.color.theme_legal_holiday
    dayOfWeek == DayOfWeek.SATURDAY && isSaturdayHighlighted -> R.color.theme_saturday
    else -> R.color.theme_date
}
