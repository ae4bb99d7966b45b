/*
 * Maps a schedule's theme flags to the block colours and fill mode used when a palette skin is
 * active. createBlockStyle first derives two flags from the schedule type, then picks a style in a
 * fixed priority order: lunar or annual, then Saturday-blue, then emphasized, then plain. The
 * order matters because the cases overlap, so the first matching branch wins.
 */
package com.nhn.android.calendar.ui.widget.theme

import com.nhn.android.calendar.core.mobile.model.ui.UiTheme
import com.nhn.android.calendar.core.mobile.widget.theme.WidgetColor
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.ui.theme.ScheduleBlockStyle
import com.nhn.android.calendar.legacy.ui.theme.ScheduleBlockStyler

class PaletteScheduleBlockStyler(private val colors: WidgetColor.PaletteColor) : ScheduleBlockStyler {

    /**
     * True for any type other than GENERAL and HABIT_GENERAL, or when isSundayRed is set; for
     * example, a GENERAL schedule flagged Sunday-red still counts as emphasized.
     */
    private fun UiTheme.isEmphasized(): Boolean {
        return scheduleType !in setOf(
            ScheduleType.GENERAL,
            ScheduleType.HABIT_GENERAL,
        ) || isSundayRed
    }

    private fun UiTheme.isLunarOrAnnual(): Boolean {
        return scheduleType in setOf(
            ScheduleType.LUNAR,
            ScheduleType.ANNUAL,
        )
    }

    /**
     * Every branch uses colors.date as the background and text colour alpha. Only the
     * Saturday-blue and plain branches set unfilledBackgroundColor, for blocks drawn without fill.
     */
    override fun createBlockStyle(schedule: UiTheme): ScheduleBlockStyle {
        val isEmphasized = schedule.isEmphasized()
        val isLunarOrAnnual = schedule.isLunarOrAnnual()

        return when {
            // Checked first, so a lunar or annual schedule that is also Saturday-blue still gets
            // the transparent style.
            isLunarOrAnnual -> {
                ScheduleBlockStyle(
                    textColor = colors.headerTextColor,
                    backgroundColor = colors.date,
                    backgroundMode = ScheduleBlockStyle.BackgroundMode.TRANSPARENT,
                    isFillBlock = true,
                    useTextColorAlpha = true,
                )
            }
            // Fill follows emphasis here: a GENERAL schedule that is Saturday-blue but not
            // Sunday-red gets isFillBlock false and the header border colour as its unfilled
            // background.
            schedule.isSaturdayBlue -> {
                ScheduleBlockStyle(
                    textColor = colors.topBarColor,
                    backgroundColor = colors.date,
                    backgroundMode = ScheduleBlockStyle.BackgroundMode.FILLED,
                    isFillBlock = isEmphasized,
                    unfilledBackgroundColor = colors.headerBorderColor,
                    useTextColorAlpha = true,
                )
            }
            // Reached only for emphasized schedules that are neither lunar, annual nor
            // Saturday-blue; the widget background colour is used as text over the filled block.
            isEmphasized -> {
                ScheduleBlockStyle(
                    textColor = colors.widgetBackground,
                    backgroundColor = colors.date,
                    backgroundMode = ScheduleBlockStyle.BackgroundMode.FILLED,
                    isFillBlock = true,
                    useTextColorAlpha = true,
                )
            }
            else -> {
                // Plain GENERAL or HABIT_GENERAL schedules with no red or blue flag are drawn
                // unfilled with the schedule name colour.
                ScheduleBlockStyle(
                    textColor = colors.scheduleName,
                    backgroundColor = colors.date,
                    backgroundMode = ScheduleBlockStyle.BackgroundMode.FILLED,
                    isFillBlock = false,
                    unfilledBackgroundColor = colors.headerBorderColor,
                    useTextColorAlpha = true,
                )
            }
        }
    }
}
