/*
 * Supplies the glass look through WidgetStyle: ARGB colours built mostly on white at varying
 * alpha, plus drawable resource ids, a title size factor and a top padding. The class has no
 * fields, so its answers never change between calls and one instance can be shared. Most getters
 * return constants. The day and day-list backgrounds route through
 * getBackgroundImageResourceId(false), and the weekend lookups use isAlpha to choose between a
 * translucent constant and another getter.
 */
package com.nhn.android.calendar.ui.widget.style;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.widget.WidgetBackgroundInfo;

public class GlassStyle implements WidgetStyle {

    @Override
    public int getTitleTextColor() {
        return 0x59ffffff;
    }

    /**
     * Every call creates a fresh WidgetBackgroundInfo. The first two colours are white at alpha
     * 0x33 and 0x1a, and the remaining values are passed as written.
     */
    @Override
    public WidgetBackgroundInfo getBackgroundInfo() {
        return new WidgetBackgroundInfo(
                0x33ffffff,
                0x1affffff,
                1,
                1,
                4.0f,
                0
        );
    }

    @Override
    public int getDefaultTextColor() {
        return 0xffffffff;
    }

    @Override
    public int getDayWeekOfDayTextColor() {
        return 0x99ffffff;
    }

    @Override
    public int getDayYearTextColor() {
        return 0xffffffff;
    }

    @Override
    public int getDdayTextColor() {
        return 0xffffffff;
    }

    /**
     * Adds white RGB to base, so an alpha-only input such as 0x80000000 becomes 0x80ffffff.
     * Because this is addition rather than a bitwise OR, any low 24 bits already set in base carry
     * upward; for example, 0x80000001 gives 0x81000000.
     */
    @Override
    public int getDefaultTextColor(int base) {
        return base + 0x00ffffff;
    }

    @Override
    public int getTitleSundayTextColor() {
        return 0x59ffffff;
    }

    @Override
    public int getTitleSaturdayTextColor() {
        return 0x59ffffff;
    }

    @Override
    public int getWeekOfDayTextColor() {
        return 0x80ffffff;
    }

    @Override
    public int get2x2TitleTextColor() {
        return 0x59ffffff;
    }

    /**
     * Multiplies base by the same 26.67 factor the black line style uses, so a base of 2 yields
     * 53.34.
     */
    @Override
    public float getTitleDateTextSize(float base) {
        return base * 26.67f;
    }

    @Override
    public int getSundayTextColor() {
        return 0xffff6464;
    }

    @Override
    public int getSaturdayTextColor() {
        return 0xff64a2ff;
    }

    /**
     * isAlpha selects the Sunday constant with alpha 0xe5; otherwise the opaque colour comes from
     * getSundayTextColor.
     */
    @Override
    public int getDaySundayColor(boolean isAlpha) {
        if (isAlpha) {
            return 0xe5ff6464;
        }
        return getSundayTextColor();
    }

    /**
     * Same choice as the Sunday lookup: alpha 0xe5 when isAlpha is set, otherwise the value of
     * getSaturdayTextColor.
     */
    @Override
    public int getDaySaturdayColor(boolean isAlpha) {
        if (isAlpha) {
            return 0xe564a2ff;
        }
        return getSaturdayTextColor();
    }

    @Override
    public int getLunarTextColor() {
        return 0x99ffffff;
    }

    @Override
    public int getExtraTextColor() {
        return 0xaaffffff;
    }

    @Override
    public int getNormalDayTextColor() {
        return 0xffffffff;
    }

    /**
     * Uses the same addition as getDefaultTextColor(int): alpha-only 0x99000000 turns into
     * 0x99ffffff, and RGB bits already set in base carry into higher bits.
     */
    @Override
    public int getNormalDayTextColor(int base) {
        return base + 0x00ffffff;
    }

    @Override
    public int getScheduleTextColor() {
        return 0xffffffff;
    }

    @Override
    public int getPlaceColor() {
        return 0x99ffffff;
    }

    @Override
    public int getSelectedLineColor() {
        return 0x80ffffff;
    }

    @Override
    public int getOverCountTextColor() {
        return 0x7fffffff;
    }

    @Override
    public int getStartDateTextColor() {
        return 0x60ffffff;
    }

    @Override
    public int getDdayContentTextColor() {
        return 0xccffffff;
    }

    @Override
    public int getCompletedBkgResource() {
        return R.drawable.widget_strike;
    }

    @Override
    public int getDdayBackground() {
        return R.drawable.dday_widget_glass_bg;
    }

    @Override
    public int getDdaySettingButton() {
        return R.drawable.dday_widget_glass_setting_btn;
    }

    /**
     * Calls getBackgroundImageResourceId(false), which ignores its flag here, so the day list
     * shows the glass background.
     */
    @Override
    public int getDayListBackgroundResource() {
        return getBackgroundImageResourceId(false);
    }

    @Override
    public int getEventBkgResource() {
        return R.drawable.widget_event_white_selector;
    }

    @Override
    public int getTodoAddBtnBkgResource() {
        return R.drawable.todo_glass_widget_add_bkg_button_selector;
    }

    @Override
    public int getTodoAddBtnImgResource() {
        return R.drawable.todo_purple_tran_widget_add_button_selector;
    }

    @Override
    public int getTodoCompleteDayTextColor() {
        return 0x7fffffff;
    }

    @Override
    public int getTodoContentTextColor() {
        return 0xffffffff;
    }

    @Override
    public int getTodoDivLineColor() {
        return 0x26ffffff;
    }

    @Override
    public int getTodoHorizontalDivLineColor() {
        return 0x26ffffff;
    }

    @Override
    public int getTodoTitleDayTextColor() {
        return 0xffffffff;
    }

    @Override
    public int getTodoTitleKorDayTextColor() {
        return 0x7fffffff;
    }

    @Override
    public int getTodoTitleTextColor() {
        return 0xffffffff;
    }

    @Override
    public int getTodoWidgetScrollDownBtnBkgResource() {
        return R.drawable.todo_widget_glass_scroll_down_btn_selector;
    }

    @Override
    public int getTodoWidgetScrollDownBtnImgResource() {
        return R.drawable.todo_scroll_down_white_button_selector;
    }

    @Override
    public int getTodoWidgetScrollDownDimBtnBkgResource() {
        return R.drawable.todo_widget_glass_scroll_down_btn;
    }

    @Override
    public int getTodoWidgetScrollUpBtnBkgResource() {
        return R.drawable.todo_widget_glass_scroll_up_btn_selector;
    }

    @Override
    public int getTodoWidgetScrollUpBtnImgResource() {
        return R.drawable.todo_scroll_up_white_button_selector;
    }

    @Override
    public int getTodoWidgetScrollUpDimBtnBkgResource() {
        return R.drawable.todo_widget_glass_scroll_up_btn;
    }

    @Override
    public int getTodoWidgetSettingBtnBkgResource() {
        return R.drawable.todo_glass_widget_setting_bkg_button_selector;
    }

    @Override
    public int getTodoWidgetSettingBtnImgResource() {
        return R.drawable.todo_purple_tran_widget_setting_button_selector;
    }

    /**
     * isNCS alone picks between the ncs calendar background and the plain one.
     */
    @Override
    public int getTodoBackgroundImageResourceId(boolean isNCS) {
        if (isNCS) {
            return R.drawable.calender_widget_bg_ncs;
        } else {
            return R.drawable.calender_widget_bg;
        }
    }

    /**
     * Delegates with false, so the day widget also receives the glass background.
     */
    @Override
    public int getBackgroundImageResourceIdForDay() {
        return getBackgroundImageResourceId(false);
    }

    /**
     * isMonth is not read, so every caller gets the glass drawable.
     */
    @Override
    public int getBackgroundImageResourceId(boolean isMonth) {
        return R.drawable.widget_bg_glass;
    }

    @Override
    public int getDayWidgetScrollUpDimBtnBkgResource() {
        return R.drawable.day_widget_glass_scroll_up_btn;
    }

    @Override
    public int getDayWidgetScrollUpBtnBkgResource() {
        return R.drawable.day_widget_glass_scroll_up_btn_selector;
    }

    @Override
    public int getAlphaLunarTextColor() {
        return 0x33ffffff;
    }

    /**
     * 0x33 equals 51 of 255, about 20 percent opacity.
     */
    @Override
    public int getScrollDimBtnAlpha() {
        return 0x33;
    }

    @Override
    public float getDayTopPadding() {
        return 0f;
    }

    @Override
    public int getScrollLineColor() {
        return 0x26ffffff;
    }

    @Override
    public int getScrollDownDimImgBkgResource() {
        return R.drawable.scrolldown_white;
    }

    @Override
    public int getScrollUpDimImgBkgResource() {
        return R.drawable.scrollup_white;
    }

    @Override
    public int getDefaultLineColor() {
        return 0x27ffffff;
    }

    /**
     * With isAlpha set, the translucent Sunday tint is returned; without it, the day list uses
     * getWeekOfDayTextColor, so Sunday looks like a plain weekday.
     */
    @Override
    public int getDayListSundayTextColor(boolean isAlpha) {
        if (isAlpha) {
            return 0xe5ff6464;
        }
        return getWeekOfDayTextColor();
    }

    /**
     * Like the Sunday case, but the translucent tint has alpha 0xcc, not the 0xe5 that
     * getDaySaturdayColor returns.
     */
    @Override
    public int getDayListSaturdayTextColor(boolean isAlpha) {
        if (isAlpha) {
            return 0xcc64a2ff;
        }
        return getWeekOfDayTextColor();
    }

    @Override
    public int getDayListYearMonth() {
        return 0xe6ffffff;
    }

    @Override
    public int getDayListDayColor() {
        return 0xffffffff;
    }
}
