/*
 * Turns a schedule's UiTheme into a ScheduleBlockStyle. Text and background colors come from the
 * injected ScheduleUiTheme, and the background mode is picked from the schedule type. A separate
 * unfilled background color is looked up from TimedBlockColors only when the block is not plain.
 */
package com.nhn.android.calendar.legacy.ui.theme

import com.nhn.android.calendar.core.mobile.model.ui.UiTheme
import com.nhn.android.calendar.core.mobile.ui.theme.TimedBlockColors
import com.nhn.android.calendar.core.model.schedule.ScheduleType

class DefaultScheduleBlockStyler(
    private val theme: ScheduleUiTheme,
) : ScheduleBlockStyler {

    override fun createBlockStyle(schedule: UiTheme): ScheduleBlockStyle {
        val isPlainBlock = isPlainBlock(schedule)
        // Plain blocks get no unfilled color. Other blocks get a color chosen by the schedule's
        // colorIndex and whether the theme is dark.
        val unfilledBackgroundColor = if (isPlainBlock) {
            null
        } else {
            TimedBlockColors.background(
                theme.context,
                schedule.colorIndex,
                theme.isDarkTheme(),
            )
        }
        return ScheduleBlockStyle(
            textColor = theme.getTextColor(schedule),
            backgroundColor = theme.getBackgroundColor(schedule),
            backgroundMode = when (schedule.scheduleType) {
                // ANNUAL blocks are subtle and LUNAR blocks transparent; every other type is
                // filled.
                ScheduleType.ANNUAL -> ScheduleBlockStyle.BackgroundMode.SUBTLE
                ScheduleType.LUNAR -> ScheduleBlockStyle.BackgroundMode.TRANSPARENT
                else -> ScheduleBlockStyle.BackgroundMode.FILLED
            },
            isFillBlock = isPlainBlock,
            unfilledBackgroundColor = unfilledBackgroundColor,
        )
    }

    /**
     * Because && binds tighter than ||, any type other than GENERAL and HABIT_GENERAL is plain,
     * and any schedule with isSundayRed set is plain even when it is GENERAL. For example, a
     * GENERAL schedule with isSundayRed false is not plain.
     */
    private fun isPlainBlock(uiTheme: UiTheme): Boolean {
        return uiTheme.scheduleType != ScheduleType.GENERAL &&
            uiTheme.scheduleType != ScheduleType.HABIT_GENERAL ||
            uiTheme.isSundayRed
    }
}
