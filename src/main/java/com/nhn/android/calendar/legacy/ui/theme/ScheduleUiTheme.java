/*
 * Per-view colour lookups for schedule entries, keyed by UiTheme, plus index colours and a
 * context. Both defaults build on getContext, so an implementer that supplies a context gets date
 * colours and dark-mode detection.
 */
package com.nhn.android.calendar.legacy.ui.theme;

import android.content.Context;

import androidx.annotation.ColorInt;

import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.core.mobile.model.ui.UiTheme;
import com.nhn.android.calendar.core.mobile.ui.theme.TimedBlockColors;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.ui.R;

public interface ScheduleUiTheme {
@ColorInt
    int getBackgroundColor(UiTheme uiTheme);

    Context getContext();

@ColorInt
    int getCategoryColor(UiTheme uiTheme);

@ColorInt
default int getDateColor(Datetime datetime, boolean isHoliday, boolean isHiddenHolidaySaturdayColor) {
        if (datetime.isSunday() || isHoliday) {
        return ThemeResourceUtils.getColor(getContext(), R.color.theme_legal_holiday);
        }
        if (datetime.isSaturday() && isHiddenHolidaySaturdayColor) {
        return ThemeResourceUtils.getColor(getContext(), R.color.theme_saturday);
        }
        return ThemeResourceUtils.getColor(getContext(), R.color.theme_date);
        }

@ColorInt
    int getColorAt(int i);

default boolean isDarkTheme() {
        return TimedBlockColors.isDark(getContext());
        }

@ColorInt
    int getTextColor(UiTheme uiTheme);
}
