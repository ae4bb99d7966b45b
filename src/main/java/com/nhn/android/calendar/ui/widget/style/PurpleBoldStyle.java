/*
 * Supplies the purple bold look through WidgetStyle: ARGB colours mixing white, black and grey
 * tones, drawable resource ids, a smaller title size factor and a negative day top padding. No
 * fields are kept, so results are constant across calls and the instance can be shared.
 * Backgrounds are split by view: getBackgroundImageResourceId picks a month or general drawable
 * from isMonth, and the day widget and day list each return their own drawable instead of
 * delegating. Weekend lookups still use isAlpha to switch between a translucent constant and
 * another getter.
 */
package com.nhn.android.calendar.ui.widget.style;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.widget.WidgetBackgroundInfo;

public class PurpleBoldStyle implements WidgetStyle {

    @Override
    public int getTitleTextColor() {
        return 0x7FA6A6A6;
    }

    /**
     * A fresh WidgetBackgroundInfo is created on each call. Its first two colours are black at
     * alpha 0x4d and 0x1a, and the other arguments are passed as written.
     */
    @Override
    public WidgetBackgroundInfo getBackgroundInfo() {
        return new WidgetBackgroundInfo(
                0x4d000000,
                0x1a000000,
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
        return 0x7f000000;
    }

    @Override
    public int getDayYearTextColor() {
        return 0xffffffff;
    }

    @Override
    public int getDdayTextColor() {
        return 0xff333333;
    }

    /**
     * Adds white RGB to base, so an alpha-only 0x80000000 becomes 0x80ffffff. Being addition, any
     * RGB bits already in base carry upward; for example, 0x80000001 gives 0x81000000.
     */
    @Override
    public int getDefaultTextColor(int base) {
        return base + 0x00ffffff;
    }

    @Override
    public int getTitleSundayTextColor() {
        return 0x7FA6A6A6;
    }

    @Override
    public int getTitleSaturdayTextColor() {
        return 0x7FA6A6A6;
    }

    @Override
    public int getWeekOfDayTextColor() {
        return 0x80ffffff;
    }

    @Override
    public int get2x2TitleTextColor() {
        return 0x7FA6A6A6;
    }

    /**
     * Uses a factor of 22.67, so a base of 1.5 gives 34.005, smaller than the 26.67 factor of the
     * other styles.
     */
    @Override
    public float getTitleDateTextSize(float base) {
        return base * 22.67f;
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
     * isAlpha returns the Sunday tint at alpha 0xe5; otherwise it delegates to getSundayTextColor
     * for the opaque value.
     */
    @Override
    public int getDaySundayColor(boolean isAlpha) {
        if (isAlpha) {
            return 0xe5ff6464;
        }
        return getSundayTextColor();
    }

    /**
     * Same pattern for Saturday: alpha 0xe5 when isAlpha is set, else getSaturdayTextColor.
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
        return 0xaaffffff;
    }

    @Override
    public int getExtraTextColor() {
        return 0xaa000000;
    }

    @Override
    public int getNormalDayTextColor() {
        return 0xb3000000;
    }

    /**
     * Adding zero returns base unchanged, while getDefaultTextColor(int) in this class adds white
     * RGB, so the two overloads treat the same base differently.
     */
    @Override
    public int getNormalDayTextColor(int base) {
        return base + 0x00000000;
    }

    @Override
    public int getScheduleTextColor() {
        return 0xb3000000;
    }

    @Override
    public int getPlaceColor() {
        return 0x99000000;
    }

    @Override
    public int getSelectedLineColor() {
        return 0x46000000;
    }

    @Override
    public int getOverCountTextColor() {
        return 0x7f000000;
    }

    @Override
    public int getStartDateTextColor() {
        return 0x60000000;
    }

    @Override
    public int getDdayContentTextColor() {
        return 0xff777777;
    }

    @Override
    public int getCompletedBkgResource() {
        return R.drawable.widget_strike_black;
    }

    @Override
    public int getDdayBackground() {
        return R.drawable.dday_widget_purple_bold_bg;
    }

    @Override
    public int getDdaySettingButton() {
        return R.drawable.dday_widget_purple_bold_setting_btn;
    }

    /**
     * Returns its own day-list drawable rather than going through getBackgroundImageResourceId.
     */
    @Override
    public int getDayListBackgroundResource() {
        return R.drawable.widget_daylist_bg;
    }

    @Override
    public int getEventBkgResource() {
        return R.drawable.widget_event_black_selector;
    }

    @Override
    public int getTodoAddBtnBkgResource() {
        return R.drawable.todo_purple_bold_widget_add_bkg_button_selector;
    }

    @Override
    public int getTodoAddBtnImgResource() {
        return R.drawable.todo_purple_tran_widget_add_button_selector;
    }

    @Override
    public int getTodoCompleteDayTextColor() {
        return 0x99000000;
    }

    @Override
    public int getTodoContentTextColor() {
        return 0xCC000000;
    }

    @Override
    public int getTodoDivLineColor() {
        // 투명비율이 있어서 기존색상과 다를수 있음
        return 0x26000000;
    }

    @Override
    public int getTodoHorizontalDivLineColor() {
        // 투명비율이 있어서 기존색상과 다를수 있음
        return 0x26000000;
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
        return R.drawable.todo_widget_white_scroll_down_btn_selector;
    }

    @Override
    public int getTodoWidgetScrollDownBtnImgResource() {
        return R.drawable.todo_scroll_down_black_button_selector;
    }

    @Override
    public int getTodoWidgetScrollDownDimBtnBkgResource() {
        return R.drawable.todo_widget_white_scroll_down_btn;
    }

    @Override
    public int getTodoWidgetScrollUpBtnBkgResource() {
        return R.drawable.todo_widget_white_scroll_up_btn_selector;
    }

    @Override
    public int getTodoWidgetScrollUpBtnImgResource() {
        return R.drawable.todo_scroll_up_black_button_selector;
    }

    @Override
    public int getTodoWidgetScrollUpDimBtnBkgResource() {
        return R.drawable.todo_widget_white_scroll_up_btn;
    }

    @Override
    public int getTodoWidgetSettingBtnBkgResource() {
        return R.drawable.todo_purple_bold_setting_bkg_button_selector;
    }

    @Override
    public int getTodoWidgetSettingBtnImgResource() {
        return R.drawable.todo_purple_tran_widget_setting_button_selector;
    }

    /**
     * isNCS alone selects between the ncs calendar background and the plain one.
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
     * Has its own day drawable and does not call getBackgroundImageResourceId, so changing that
     * method leaves the day widget unaffected.
     */
    @Override
    public int getBackgroundImageResourceIdForDay() {
        return R.drawable.widget_bg_purple_bold_day;
    }

    /**
     * true gives the month drawable and false the general purple bold drawable; nothing in this
     * class calls this method.
     */
    @Override
    public int getBackgroundImageResourceId(boolean isMonth) {
        if (isMonth) {
            return R.drawable.widget_bg_purple_bold_month;
        }
        return R.drawable.widget_bg_purple_bold;

    }


    @Override
    public int getDayWidgetScrollUpDimBtnBkgResource() {
        return R.drawable.day_widget_white_scroll_up_btn;
    }

    @Override
    public int getDayWidgetScrollUpBtnBkgResource() {
        return R.drawable.day_widget_white_scroll_up_btn_selector;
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

    /**
     * Negative, unlike the zero used by the other styles, so day content is offset in the opposite
     * direction to a positive padding.
     */
    @Override
    public float getDayTopPadding() {
        return -4f;
    }

    @Override
    public int getScrollLineColor() {
        return 0x1a000000;
    }

    @Override
    public int getScrollDownDimImgBkgResource() {
        return R.drawable.scrolldown_black;
    }

    @Override
    public int getScrollUpDimImgBkgResource() {
        return R.drawable.scrollup_black;
    }

    @Override
    public int getDefaultLineColor() {
        return 0x26000000;
    }

    /**
     * With isAlpha set, the Sunday tint at alpha 0xe5 is returned. Otherwise it falls back to
     * getWeekOfDayTextColor, which here is 0x80ffffff, not the Sunday colour.
     */
    @Override
    public int getDayListSundayTextColor(boolean isAlpha) {
        if (isAlpha) {
            return 0xe5ff6464;
        }
        return getWeekOfDayTextColor();
    }

    /**
     * Mirrors the Sunday case, but the translucent Saturday tint carries alpha 0xcc, not the 0xe5
     * used by getDaySaturdayColor.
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
        return 0xb3ffffff;
    }

    @Override
    public int getDayListDayColor() {
        return 0xffffffff;
    }
}
