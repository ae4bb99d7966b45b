/*
 * Chooses the colors for a month schedule item from its schedule type, marked flag, holiday flag
 * and colorId; each function checks its cases in order, so the first matching branch wins.
 */
package com.nhn.android.calendar.feature.mobile.month.ui

import androidx.compose.ui.graphics.Color
import com.nhn.android.calendar.core.mobile.designsystem.theme.getHighlightTextColor
import com.nhn.android.calendar.core.mobile.designsystem.theme.getTodayBackgroundColor
import com.nhn.android.calendar.core.mobile.designsystem.theme.colorOfCategory
import com.nhn.android.calendar.core.mobile.designsystem.theme.fillTextColorOf
import com.nhn.android.calendar.core.mobile.designsystem.theme.subtleForegroundColor
import com.nhn.android.calendar.core.mobile.designsystem.theme.timedBlockBackgroundColor
import com.nhn.android.calendar.feature.mobile.month.logic.model.MonthUiModel
import com.nhn.android.calendar.feature.mobile.month.logic.model.isMarkedSchedule

internal fun resolveColor(uiModel: MonthUiModel): Color {
    return when {
        // Annual is checked before lunar, so a type reporting both gets the today background
        // color, which varies with isHoliday.
        uiModel.scheduleType.isAnnual() -> getTodayBackgroundColor(uiModel.isHoliday)
        uiModel.scheduleType.isLunar() -> Color.Unspecified
        else -> uiModel.colorId.paletteColor()
    }
}

internal fun Int.paletteColor(): Color = colorOfCategory(this)

internal fun textColor(uiModel: MonthUiModel, isDarkMode: Boolean): Color {
    return when {
        uiModel.scheduleType.isAnnual() || uiModel.scheduleType.isLunar() -> {
            getHighlightTextColor(uiModel.isHoliday)
        }

        // Reached only for items that are neither annual nor lunar, so a marked annual item still
        // gets the highlight text color instead of the fill color.
        uiModel.isMarkedSchedule() || uiModel.scheduleType.isAnniversary() -> {
            fillTextColorOf(uiModel.colorId)
        }

        else -> {
            subtleForegroundColor(isDarkMode)
        }
    }
}

internal fun resolveBackgroundColor(uiModel: MonthUiModel, isDarkMode: Boolean): Color? {
    // A marked schedule yields null, meaning no timed-block background; any other item gets a
    // background that depends on colorId and dark mode.
    return if (uiModel.isMarkedSchedule()) {
        null
    } else {
        timedBlockBackgroundColor(
            color = uiModel.colorId,
            dark = isDarkMode,
        )
    }
}
