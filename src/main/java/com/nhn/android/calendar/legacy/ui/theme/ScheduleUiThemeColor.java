/*
 * Resolves background, text and category colours for schedule entries, with one ScheduleUiTheme
 * implementation per calendar view. getStyle maps a ScheduleUiThemeType to a lazily created,
 * cached style object. Every style reads the context, text palette, dark flag and category colour
 * support held by the outer instance. Each colour method tests the entry's ScheduleType and the
 * theme's light or custom flags in a fixed order, and the first match wins. Instances come from
 * create, which derives darkness from the context, or createForMode, which forces a mode.
 */
package com.nhn.android.calendar.legacy.ui.theme;

import android.content.Context;

import androidx.annotation.ColorInt;

import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.core.mobile.model.ui.UiTheme;
import com.nhn.android.calendar.core.mobile.ui.theme.CategoryColorSupport;
import com.nhn.android.calendar.core.mobile.ui.theme.ScheduleUiThemeType;
import com.nhn.android.calendar.core.mobile.ui.theme.TimedBlockColors;
import com.nhn.android.calendar.core.mobile.ui.theme.UiColorSupport;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.legacy.ui.R;
import com.nhn.android.calendar.legacy.ui.week.WeekViewStyle;

public class ScheduleUiThemeColor {

    private final Context context;

    /**
     * Fetched once in the constructor and shared by every style, both for category colours and for
     * index mapping.
     */
    private final CategoryColorSupport categoryColorSupport;
    /**
     * Each style field starts null, is filled by its getter on first request and is then reused
     * for the life of this instance.
     */
    private ScheduleUiTheme dayTimeViewStyle;
    private ScheduleUiTheme dayViewStyle;
    private ScheduleUiTheme fillStyle;
    /**
     * Fixed at construction. The day, month and derived styles return it from isDarkTheme instead
     * of the default, which re-reads the context. The timeline background also uses it.
     */
    private final boolean isDark;

    private ScheduleUiTheme monthViewStyle;

    private final ScheduleUiTextColor textColor;

    private ScheduleUiTheme weekViewStyle;

    /**
     * Timeline style; only background and text are overridden. Light theme: white (-1) background,
     * and text in the entry's all-day name colour. This test runs before the annual one, so
     * light-theme annual entries stay white. Dark theme: annual entries get the holiday tint, and
     * others get a timed-block background.
     */
    private final class DayTimeViewColorStyle extends DayViewColorStyle {
        private DayTimeViewColorStyle() {
            super();
        }

        @Override
        @ColorInt
        public int getBackgroundColor(UiTheme uiTheme) {
            if (uiTheme.isLightTheme()) {
                return -1;
            }
            if (ScheduleUiThemeColor.this.isAnnual(uiTheme)) {
                return ScheduleUiThemeColor.this.getHolidayColor(uiTheme);
            }
            return TimedBlockColors.background(ScheduleUiThemeColor.this.context, uiTheme.getColorIndex(), ScheduleUiThemeColor.this.isDark);
        }

        @Override
        @ColorInt
        public int getTextColor(UiTheme uiTheme) {
            if (uiTheme.isLightTheme()) {
                return getColorAt(uiTheme.getColorIndex());
            }
            return ScheduleUiThemeColor.this.textColor.getMonthTitle();
        }
    }

    /**
     * Day view style and parent of the timeline and fill styles; its own background is always
     * opaque white (-1).
     */
    private class DayViewColorStyle implements ScheduleUiTheme {
        @Override
        public int getBackgroundColor(UiTheme uiTheme) {
            return -1;
        }

        @Override
        public Context getContext() {
            return ScheduleUiThemeColor.this.context;
        }

        @Override
        public int getCategoryColor(UiTheme uiTheme) {
            if (ScheduleUiThemeColor.this.isAnnual(uiTheme)) {
                return ScheduleUiThemeColor.this.getHolidayColor(uiTheme);
            }
            // Unlike the month and week styles, this passes the theme's holiday-visible flag along
            // with the colour index.
            return ScheduleUiThemeColor.this.categoryColorSupport.getCategoryColor(uiTheme.getColorIndex(), uiTheme.isHolidayVisible());
        }

        @Override
        public int getColorAt(int colorIndex) {
            // Maps the colour index to a category index and reads that slot of the all-day name
            // colour array. An index past the array's end throws ArrayIndexOutOfBoundsException.
            int categoryIndex = ScheduleUiThemeColor.this.categoryColorSupport.toCategoryIndex(colorIndex);
            int[] allDayTextColors = ScheduleUiThemeColor.this.textColor.getAllDayScheduleName();
            return allDayTextColors[categoryIndex];
        }

        @Override
        public boolean isDarkTheme() {
            return ScheduleUiThemeColor.this.isDark;
        }

        @Override
        public int getTextColor(UiTheme uiTheme) {
            // Annual entries take the legal-holiday or free-time colour, depending on the
            // custom-theme flag. Otherwise, light themes get the alpha-50 colour and the rest get
            // the schedule-name colour.
            if (ScheduleUiThemeColor.this.isAnnual(uiTheme)) {
                return ScheduleUiThemeColor.this.getWeekendOrDefaultColor(uiTheme);
            }
            if (uiTheme.isLightTheme()) {
                return ScheduleUiThemeColor.this.textColor.getAlpha50();
            }
            return ScheduleUiThemeColor.this.textColor.getScheduleName();
        }
    }

    /**
     * Solid-fill style for timetable and all-day timeline blocks. It follows the timeline style's
     * branch order, but the dark-theme background is the plain category colour and the text is the
     * white-or-text contrast colour for the index.
     */
    private final class FillColorStyle extends DayViewColorStyle {
        private FillColorStyle() {
            super();
        }

        @Override
        @ColorInt
        public int getBackgroundColor(UiTheme uiTheme) {
            if (uiTheme.isLightTheme()) {
                return -1;
            }
            if (ScheduleUiThemeColor.this.isAnnual(uiTheme)) {
                return ScheduleUiThemeColor.this.getHolidayColor(uiTheme);
            }
            return ScheduleUiThemeColor.this.categoryColorSupport.getCategoryColor(uiTheme.getColorIndex());
        }

        @Override
        @ColorInt
        public int getTextColor(UiTheme uiTheme) {
            if (uiTheme.isLightTheme()) {
                return getColorAt(uiTheme.getColorIndex());
            }
            return ScheduleUiThemeColor.this.resolveContrastColor(uiTheme.getColorIndex());
        }
    }

    /**
     * Month view style; getColorAt returns 0 (transparent) for every index.
     */
    private final class MonthViewColorStyle implements ScheduleUiTheme {
        @Override
        public int getColorAt(int colorIndex) {
            return 0;
        }

        @Override
        public Context getContext() {
            return ScheduleUiThemeColor.this.context;
        }

        @Override
        public int getCategoryColor(UiTheme uiTheme) {
            return ScheduleUiThemeColor.this.categoryColorSupport.getCategoryColor(uiTheme.getColorIndex());
        }

        @Override
        public boolean isDarkTheme() {
            return ScheduleUiThemeColor.this.isDark;
        }

        @Override
        @ColorInt
        public int getBackgroundColor(UiTheme uiTheme) {
            // Annual and lunar entries share the holiday tint; any other entry is filled with its
            // category colour.
            if (ScheduleUiThemeColor.this.isAnnual(uiTheme) || ScheduleUiThemeColor.this.isLunar(uiTheme)) {
                return ScheduleUiThemeColor.this.getHolidayColor(uiTheme);
            }
            return ScheduleUiThemeColor.this.categoryColorSupport.getCategoryColor(uiTheme.getColorIndex());
        }

        @Override
        public int getTextColor(UiTheme uiTheme) {
            if (ScheduleUiThemeColor.this.isAnnual(uiTheme) || ScheduleUiThemeColor.this.isLunar(uiTheme)) {
                return ScheduleUiThemeColor.this.getWeekendOrDefaultColor(uiTheme);
            }
            if (ScheduleUiThemeColor.this.isAllDayOrTodoTheme(uiTheme) || ScheduleUiThemeColor.this.isAnniversary(uiTheme)) {
                return ScheduleUiThemeColor.this.resolveContrastColor(uiTheme.getColorIndex());
            }
            return ScheduleUiThemeColor.this.textColor.getMonthTitle();
        }
    }

    /**
     * Week view style: only entries that WeekViewStyle judges all-day-like are filled, and the
     * rest sit on white (-1).
     */
    private final class WeekViewColorStyle implements ScheduleUiTheme {
        @Override
        public int getColorAt(int colorIndex) {
            return 0;
        }

        @Override
        public Context getContext() {
            return ScheduleUiThemeColor.this.context;
        }

        @Override
        public int getCategoryColor(UiTheme uiTheme) {
            return ScheduleUiThemeColor.this.categoryColorSupport.getCategoryColor(uiTheme.getColorIndex());
        }

        @Override
        @ColorInt
        public int getBackgroundColor(UiTheme uiTheme) {
            if (ScheduleUiThemeColor.this.isAnnual(uiTheme) || ScheduleUiThemeColor.this.isLunar(uiTheme)) {
                return ScheduleUiThemeColor.this.getHolidayColor(uiTheme);
            }
            if (isWeekViewTheme(uiTheme)) {
                return ScheduleUiThemeColor.this.categoryColorSupport.getCategoryColor(uiTheme.getColorIndex());
            }
            return -1;
        }

        @Override
        @ColorInt
        public int getTextColor(UiTheme uiTheme) {
            if (ScheduleUiThemeColor.this.isAnnual(uiTheme) || ScheduleUiThemeColor.this.isLunar(uiTheme)) {
                return ScheduleUiThemeColor.this.getWeekendOrDefaultColor(uiTheme);
            }
            if (ScheduleUiThemeColor.this.isAllDayTheme(uiTheme) || ScheduleUiThemeColor.this.isAnniversary(uiTheme)) {
                return ScheduleUiThemeColor.this.resolveContrastColor(uiTheme.getColorIndex());
            }
            if (isWeekViewTheme(uiTheme)) {
                // Reached only by all-day-like entries that are not annual, lunar, all-day,
                // Sunday-red or anniversary.
                return -1;
            }
            return ScheduleUiThemeColor.this.textColor.getScheduleName();
        }

        private final boolean isWeekViewTheme(UiTheme uiTheme) {
            return WeekViewStyle.isAllDayLike(uiTheme);
        }
    }

    /**
     * The boolean z becomes isDark. The palette is taken as given and is not checked against it.
     */
    private ScheduleUiThemeColor(Context context, ScheduleUiTextColor scheduleUiTextColor, boolean z) {
        this.context = context;
        this.textColor = scheduleUiTextColor;
        this.isDark = z;
        this.categoryColorSupport = AppThemeColorSupport.getCategoryColorSupport();
    }

    /**
     * Forces a mode whatever the context reports: true pairs the dark text palette with isDark
     * true, and false pairs the light palette with false.
     */
    static ScheduleUiThemeColor createForMode(Context context, boolean z) {
        return new ScheduleUiThemeColor(context, z ? ScheduleUiTextColor.dark(context) : ScheduleUiTextColor.light(context), z);
    }

    @ColorInt
    private int resolveContrastColor(int colorIndex) {
        return getWhiteOrTextColor(colorIndex);
    }

    @ColorInt
    private int getHolidayColor(UiTheme uiTheme) {
        // Custom themes take the legal-holiday alpha-5 resource and others the holiday alpha-5
        // resource, both resolved against the stored context.
        return uiTheme.isCustomTheme() ? ThemeResourceUtils.getColor(this.context, R.color.theme_legal_holiday_alpha_5) : ThemeResourceUtils.getColor(this.context, R.color.theme_holiday_alpha_5);
    }

    @ColorInt
    private int getWeekendOrDefaultColor(UiTheme uiTheme) {
        return uiTheme.isCustomTheme() ? this.textColor.getLegalHoliday() : this.textColor.getFreeTime();
    }

    private ScheduleUiTheme getDayViewStyle() {
        if (this.dayViewStyle == null) {
            this.dayViewStyle = new DayViewColorStyle();
        }
        return this.dayViewStyle;
    }

    private ScheduleUiTheme getDayTimeViewStyle() {
        if (this.dayTimeViewStyle == null) {
            this.dayTimeViewStyle = new DayTimeViewColorStyle();
        }
        return this.dayTimeViewStyle;
    }

    private ScheduleUiTheme getFillStyle() {
        if (this.fillStyle == null) {
            this.fillStyle = new FillColorStyle();
        }
        return this.fillStyle;
    }

    /**
     * Default factory: both the text palette and the isDark flag come from the context's current
     * theme.
     */
    protected static ScheduleUiThemeColor create(Context context) {
        return new ScheduleUiThemeColor(context, ScheduleUiTextColor.create(context), TimedBlockColors.isDark(context));
    }

    @ColorInt
    public int getWhiteOrTextColor(int colorIndex) {
        return UiColorSupport.getWhiteOrTextColor(this.context, colorIndex);
    }

    private boolean isAllDayTheme(UiTheme uiTheme) {
        // A Sunday-red theme counts as all-day whatever its schedule type.
        return uiTheme.getScheduleType() == ScheduleType.ALLDAY || uiTheme.getScheduleType() == ScheduleType.HABIT_ALLDAY || uiTheme.isSundayRed();
    }

    private boolean isAllDayOrTodoTheme(UiTheme uiTheme) {
        return isAllDayTheme(uiTheme) || uiTheme.getScheduleType() == ScheduleType.TODO;
    }

    private boolean isAnniversary(UiTheme uiTheme) {
        return uiTheme.getScheduleType() == ScheduleType.ANNIVERSARY;
    }

    private boolean isAnnual(UiTheme uiTheme) {
        return uiTheme.getScheduleType() == ScheduleType.ANNUAL;
    }

    private boolean isLunar(UiTheme uiTheme) {
        return uiTheme.getScheduleType() == ScheduleType.LUNAR;
    }

    /**
     * Matches by equality, so any other type, null included, falls through to the month style.
     * Example: TIMELINE_ALL_DAY returns the fill style and TIMELINE the timeline style.
     */
    public ScheduleUiTheme getStyle(ScheduleUiThemeType type) {
        if (type == ScheduleUiThemeType.WEEK) {
            return getWeekViewStyle();
        }
        if (type == ScheduleUiThemeType.DAY) {
            return getDayViewStyle();
        }
        if (type == ScheduleUiThemeType.TIMELINE) {
            return getDayTimeViewStyle();
        }
        if (type == ScheduleUiThemeType.TIMETABLE || type == ScheduleUiThemeType.TIMELINE_ALL_DAY) {
            return getFillStyle();
        }
        return getMonthViewStyle();
    }

    private ScheduleUiTheme getMonthViewStyle() {
        if (this.monthViewStyle == null) {
            this.monthViewStyle = new MonthViewColorStyle();
        }
        return this.monthViewStyle;
    }

    private ScheduleUiTheme getWeekViewStyle() {
        if (this.weekViewStyle == null) {
            this.weekViewStyle = new WeekViewColorStyle();
        }
        return this.weekViewStyle;
    }
}
