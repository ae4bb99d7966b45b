/*
 * Singleton that supplies event colors for the month, week, day and day-time views. Resource
 * colors are loaded once into fields at construction. Each view gets a lazily created UiColorTheme
 * inner class that picks colors by event type, wait state and annual-holiday kind. These classes
 * use the outer helpers and CategoryColorSupport's id-to-index mapping to read the per-color text
 * palettes.
 */
package com.nhn.android.calendar.support.color;

import android.graphics.Color;
import android.support.annotation.ColorInt;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.runtimebinder.RtBindColor;
import com.nhn.android.calendar.common.runtimebinder.RtBindIntArray;
import com.nhn.android.calendar.common.runtimebinder.RtResourcesBinder;
import com.nhn.android.calendar.db.bo.helper.AnnualEventHelper;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.ui.schedule.AnnualUIResource;
import com.nhn.android.calendar.ui.schedule.UIEventResource;

public class UiColorThemeManager {

    public static UiColorThemeManager getInstance() {
        return LazyLoading.instance;
    }

    /**
     * These fields carry resource ids in their annotations and are filled through
     * RtResourcesBinder.bind(this) in the constructor, not by assignment here.
     */
    @RtBindColor(R.color.gray_24)
    private int defaultTextColor;

    @RtBindColor(R.color.gray_00)
    private int backgroundColor;

    @RtBindColor(R.color.holiday_color)
    private int holidayColor;

    @RtBindColor(R.color.legal_holiday_color)
    private int legalHolidayColor;

    @RtBindColor(R.color.gray_24_opacity_40)
    private int waitTextColor;

    /**
     * Both palettes are indexed by CategoryColorSupport.getColorIndex, so each needs an entry for
     * every position of the color id table.
     */
    @RtBindIntArray(R.array.month_or_week_view_all_day_text_color)
    private int[] monthAllDayTextColors;

    @RtBindIntArray(R.array.day_view_all_day_text_color)
    private int[] dayAllDayTextColors;

    /**
     * Created on first request by the matching getter and reused afterwards.
     */
    private UiColorTheme monthViewStyle;

    private UiColorTheme weekViewStyle;

    private UiColorTheme dayViewStyle;

    private UiColorTheme dayTimeViewStyle;

    private UiColorThemeManager() {
        RtResourcesBinder.bind(this);
    }

    public UiColorTheme getMonthViewColorStyle() {
        if (monthViewStyle == null) {
            monthViewStyle = new MonthViewColorStyle();
        }
        return monthViewStyle;
    }

    public UiColorTheme getWeekViewColorStyle() {
        if (weekViewStyle == null) {
            weekViewStyle = new WeekViewColorStyle();
        }
        return weekViewStyle;
    }

    public UiColorTheme getDayViewColorStyle() {
        if (dayViewStyle == null) {
            dayViewStyle = new DayViewColorStyle();
        }
        return dayViewStyle;
    }

    public UiColorTheme getDayTimeViewColorStyle() {
        if (dayTimeViewStyle == null) {
            dayTimeViewStyle = new DayTimeViewColorStyle();
        }
        return dayTimeViewStyle;
    }

    /**
     * Red days and AnnualEventHelper holidays get the legal holiday color; other dates get the
     * gray_00 color held in backgroundColor.
     */
    public int getDateTextColor(Datetime targetDate) {
        if (targetDate.isRedDay() || AnnualEventHelper.isHoliday(targetDate)) {
            return legalHolidayColor;
        } else {
            return backgroundColor;
        }
    }


    /**
     * getColorIndex clamps unknown ids to the last index, so they read the last palette entry
     * instead of throwing.
     */
    @ColorInt
    public int getMonthAllDayTextColor(int colorId) {
        int index = CategoryColorSupport.getInstance().getColorIndex(colorId);
        return monthAllDayTextColors[index];
    }

    @ColorInt
    public int getDayAllDayTextColor(int colorId) {
        int index = CategoryColorSupport.getInstance().getColorIndex(colorId);
        return dayAllDayTextColors[index];
    }

    @ColorInt
    private int getMonthTextColor(int colorId) {
        return getMonthAllDayTextColor(colorId);
    }

    /**
     * The argument must be an AnnualUIResource or the cast fails; each caller checks
     * isAnnualResource first.
     */
    @ColorInt
    private int getAnnualTextColor(UIEventResource uiEventResource) {
        AnnualUIResource annualUIResource = (AnnualUIResource) uiEventResource;
        if (annualUIResource.isLegalHoliday()) {
            return legalHolidayColor;
        } else {
            return holidayColor;
        }
    }

    /**
     * Background colors are read from resources on each call, not from the bound fields.
     */
    @ColorInt
    private int getAnnualBackgroundColor(UIEventResource uiEventResource) {
        AnnualUIResource annualUIResource = (AnnualUIResource) uiEventResource;
        if (annualUIResource.isLegalHoliday()) {
            return ResourceUtils.getColor(R.color.legal_holiday_bg_color);
        } else {
            return ResourceUtils.getColor(R.color.holiday_bg_color);
        }
    }

    /**
     * Requires both the ANNUAL type and the AnnualUIResource class, which is what lets the casts
     * in the annual helpers succeed.
     */
    private boolean isAnnualResource(UIEventResource uiEventResource) {
        return uiEventResource.getType() == ScheduleType.ANNUAL && uiEventResource instanceof AnnualUIResource;
    }

    private boolean isAllDayOrDays(UIEventResource uiEventResource) {
        return uiEventResource.getType() == ScheduleType.ALLDAY || uiEventResource.isDays();
    }

    private boolean isAllDayOrTodo(UIEventResource uiEventResource) {
        return isAllDayOrDays(uiEventResource) || uiEventResource.getType() == ScheduleType.TODO;
    }

    private boolean isAnniversary(UIEventResource uiEventResource) {
        return uiEventResource.getType() == ScheduleType.ANNIVERSARY;
    }

    class DayViewColorStyle implements UiColorTheme {

        private DayViewColorStyle() {
        }

        @Override
        public int getCategoryColor(UIEventResource uiEventResource) {
            // Annual items report the holiday background color here in place of a category color.
            if (isAnnualResource(uiEventResource)) {
                return getAnnualBackgroundColor(uiEventResource);
            }

            return CategoryColorSupport.getInstance().getColorValue(uiEventResource.getColorId());
        }

        /**
         * Checks run in order. An annual holiday keeps its holiday text color even while waiting,
         * and a waiting all-day event gets the faded wait color instead of its palette color.
         */
        @Override
        public int getTextColor(UIEventResource uiEventResource) {
            if (isAnnualResource(uiEventResource)) {
                return getAnnualTextColor(uiEventResource);
            }

            if (uiEventResource.isWait()) {
                return waitTextColor;
            }

            if (isAllDayOrTodo(uiEventResource) || isAnniversary(uiEventResource)) {
                return getDayAllDayTextColor(uiEventResource.getColorId());
            }

            return defaultTextColor;
        }

        @Override
        public int getBackgroundColor(UIEventResource uiEventResource) {
            return Color.WHITE;
        }
    }

    class WeekViewColorStyle implements UiColorTheme {

        private WeekViewColorStyle() {
        }

        @Override
        public int getCategoryColor(UIEventResource uiEventResource) {
            return CategoryColorSupport.getInstance().getColorValue(uiEventResource.getColorId());
        }

        /**
         * After annual and all-day, isDays or anniversary events, shouldShowCategoryColor can only
         * match an ANNUAL-typed resource that is not an AnnualUIResource. That case gets white
         * text; all others get the default color.
         */
        @Override
        public int getTextColor(UIEventResource uiEventResource) {
            if (isAnnualResource(uiEventResource)) {
                return getAnnualTextColor(uiEventResource);
            }

            if (isAllDayOrDays(uiEventResource) || isAnniversary(uiEventResource)) {
                return getMonthTextColor(uiEventResource.getColorId());
            }

            if (shouldShowCategoryColor(uiEventResource)) {
                return Color.WHITE;
            } else {
                return defaultTextColor;
            }
        }

        /**
         * Only all-day, isDays, anniversary and annual types are filled with the category color;
         * other events stay white.
         */
        @Override
        public int getBackgroundColor(UIEventResource uiEventResource) {
            if (isAnnualResource(uiEventResource)) {
                return getAnnualBackgroundColor(uiEventResource);
            }

            if (shouldShowCategoryColor(uiEventResource)) {
                return CategoryColorSupport.getInstance().getColorValue(uiEventResource.getColorId());
            } else {
                return Color.WHITE;
            }
        }

        private boolean shouldShowCategoryColor(UIEventResource uiEventResource) {
            return uiEventResource.getType() == ScheduleType.ALLDAY || uiEventResource.isDays() ||
                    uiEventResource.getType() == ScheduleType.ANNIVERSARY || uiEventResource.getType() == ScheduleType.ANNUAL;
        }

    }

    /**
     * Fills every non-annual event with its category color, in both getCategoryColor and
     * getBackgroundColor.
     */
    class MonthViewColorStyle implements UiColorTheme {

        private MonthViewColorStyle() {
        }

        @Override
        public int getCategoryColor(UIEventResource uiEventResource) {
            return CategoryColorSupport.getInstance().getColorValue(uiEventResource.getColorId());
        }

        /**
         * All-day, to-do and anniversary events read the month palette by color index; other types
         * get the default text color.
         */
        @Override
        public int getTextColor(UIEventResource uiEventResource) {
            if (isAnnualResource(uiEventResource)) {
                return getAnnualTextColor(uiEventResource);
            }
            if ((isAllDayOrTodo(uiEventResource) || isAnniversary(uiEventResource))) {
                return getMonthTextColor(uiEventResource.getColorId());
            } else {
                return defaultTextColor;
            }
        }

        @Override
        public int getBackgroundColor(UIEventResource uiEventResource) {
            if (isAnnualResource(uiEventResource)) {
                return getAnnualBackgroundColor(uiEventResource);
            }
            return CategoryColorSupport.getInstance().getColorValue(uiEventResource.getColorId());
        }
    }

    /**
     * Inherits getCategoryColor from DayViewColorStyle, so annual items still report the holiday
     * background there, and replaces the text and background rules.
     */
    class DayTimeViewColorStyle extends DayViewColorStyle {

        private DayTimeViewColorStyle() {
            super();
        }

        /**
         * Ignores type: waiting events use the day palette and all others the month palette,
         * annual ones included.
         */
        @Override
        public int getTextColor(UIEventResource uiEventResource) {
            if (uiEventResource.isWait()) {
                return getDayAllDayTextColor(uiEventResource.getColorId());
            } else {
                return getMonthTextColor(uiEventResource.getColorId());
            }
        }

        /**
         * The wait check comes before the annual check, so a waiting annual item gets white rather
         * than its holiday background.
         */
        @Override
        public int getBackgroundColor(UIEventResource uiEventResource) {
            if (uiEventResource.isWait()) {
                return Color.WHITE;
            }

            if (isAnnualResource(uiEventResource)) {
                return getAnnualBackgroundColor(uiEventResource);
            }

            return CategoryColorSupport.getInstance().getColorValue(uiEventResource.getColorId());
        }
    }

    /**
     * Holder idiom: the instance is created when the JVM first initializes this class on the first
     * getInstance call, and that initialization runs once.
     */
    static class LazyLoading {
        private static final UiColorThemeManager instance = new UiColorThemeManager();

        private LazyLoading() {
        }
    }
}
