/*
 * Turns the stored int month swipe setting into a vertical or horizontal orientation; the
 * isHorizontal and isVertical helpers re-read the setting on every access.
 */
package com.nhn.android.calendar.ui.main.month

import com.nhn.android.calendar.AppComponents
import com.nhn.android.calendar.db.bo.Settings
import kotlin.jvm.JvmStatic

enum class MonthViewOrientationType(val direction: Int) {
    VERTICAL(0),
    HORIZONTAL(1);

    companion object {

        @JvmStatic
        val orientation: MonthViewOrientationType
            get() {
                val value = Settings.getInstance().getIntSetting(Settings.monthSectionedSwipeType)
                // Any stored value other than 0 counts as horizontal. For example, 1 or 2 both
                // give HORIZONTAL.
                return if (value != VERTICAL.direction) {
                    HORIZONTAL
                } else {
                    VERTICAL
                }
            }

        @JvmStatic
        val isHorizontal: Boolean
            get() = orientation == HORIZONTAL

        @JvmStatic
        val isVertical: Boolean
            get() = orientation == VERTICAL
    }
}
