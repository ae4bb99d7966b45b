/*
 * Supplies one fixed widget appearance through the WidgetStyle interface: ARGB color ints,
 * drawable resource ids from R.drawable, a WidgetBackgroundInfo, a top padding and a scaled title
 * text size. The class holds no fields, so every getter returns a value that depends only on its
 * arguments and may be called in any order. A few getters derive their result from others instead
 * of repeating a constant. The unselected weekend day colors fall back to the Sunday and Saturday
 * text colors, and the day-list weekend colors reuse those day colors. Both day-list background
 * getters reuse getBackgroundImageResourceId(false).
 */
package com.nhn.android.calendar.ui.widget.style;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.widget.WidgetBackgroundInfo;

public class PurpleTransparentStyle implements WidgetStyle {

    @Override
    public WidgetBackgroundInfo getBackgroundInfo() {
        // A new WidgetBackgroundInfo is built on every call from literal arguments; no instance is
        // cached or shared between callers.
        return new WidgetBackgroundInfo(0x4D000000, 0xFF653CC8, 1, 1, 4f, 0);
    }

    @Override
    public int getDaySundayColor(boolean isSelected) {
        // Selected cells get a fixed color, and unselected ones read getSundayTextColor().
        // Changing that getter therefore also changes unselected cells here and in
        // getDayListSundayTextColor, which delegates to this method.
        return  isSelected ? 0xE5FF6464 : getSundayTextColor();
    }

    @Override
    public int getDaySaturdayColor(boolean isSelected) {
        // Same scheme as getDaySundayColor: a fixed color when selected, otherwise
        // getSaturdayTextColor(); getDayListSaturdayTextColor delegates here.
        return isSelected ? 0xE564A2FF : getSaturdayTextColor();
    }

    @Override
    public int getTitleSundayTextColor() {
        return 0xFFE02328;
    }

    @Override
    public int getTitleSaturdayTextColor() {
        return 0xFF40ABF0;
    }

    @Override
    public int getDefaultTextColor() {
        return 0xFFFFFFFF;
    }

    @Override
    public int getWeekOfDayTextColor() {
        return 0xFFD7C7FF;
    }

    @Override
    public int getLunarTextColor() {
        // Same value as getExtraTextColor; getAlphaLunarTextColor returns the same RGB with a
        // lower alpha byte (0x33 against 0xAA).
        return 0xAAFFFFFF;
    }

    @Override
    public int getStartDateTextColor() {
        return 0xFFD7C7FF;
    }

    @Override
    public int getExtraTextColor() {
        return 0xAAFFFFFF;
    }

    @Override
    public int getSundayTextColor() {
        return 0xFFFF6464;
    }

    @Override
    public int getSaturdayTextColor() {
        return 0xFF64A2FF;
    }

    @Override
    public int getDefaultLineColor() {
        return 0x27FFFFFF;
    }

    @Override
    public int getSelectedLineColor() {
        return 0x80FFFFFF;
    }

    @Override
    public int getNormalDayTextColor() {
        return 0xFFFFFFFF;
    }

    @Override
    public int getTitleTextColor() {
        return 0xFFFFFFFF;
    }

    @Override
    public int get2x2TitleTextColor() {
        return 0xFFD7C7FF;
    }

    @Override
    public int getPlaceColor() {
        return 0xDAA9A9A9;
    }

    @Override
    public int getScheduleTextColor() {
        return 0xFFFFFFFF;
    }

    @Override
    public int getAlphaLunarTextColor() {
        return 0x33FFFFFF;
    }

    @Override
    public int getEventBkgResource() {
        return R.drawable.widget_event_white_selector;
    }

    @Override
    public int getScrollUpDimImgBkgResource() {
        return R.drawable.scrollup_white;
    }

    @Override
    public int getScrollDownDimImgBkgResource() {
        return R.drawable.scrolldown_white;
    }

    @Override
    public int getScrollLineColor() {
        return 0x26FFFFFF;
    }

    @Override
    public int getCompletedBkgResource() {
        return R.drawable.widget_strike;
    }

    @Override
    public int getOverCountTextColor() {
        return 0x7FFFFFFF;
    }

    @Override
    public int getScrollDimBtnAlpha() {
        // Returned as a bare alpha value, not a packed ARGB color like the surrounding getters.
        return 0x33;
    }

    @Override
    public int getNormalDayTextColor(int color) {
        // Adds 0xFFFFFF to the caller's value, so an alpha-only input keeps its alpha and gets
        // white RGB: 0x80000000 + 0xFFFFFF = 0x80FFFFFF.
        return color + 0xFFFFFF;
    }

    @Override
    public int getDefaultTextColor(int color) {
        // Same arithmetic as getNormalDayTextColor(int): for example, 0x4D000000 becomes
        // 0x4DFFFFFF.
        return color + 0xFFFFFF;
    }

    @Override
    public int getTodoContentTextColor() {
        return 0xFFFFFFFF;
    }

    @Override
    public int getTodoDivLineColor() {
        return 0x26FFFFFF;
    }

    @Override
    public int getTodoCompleteDayTextColor() {
        return 0x7FFFFFFF;
    }

    @Override
    public int getTodoTitleKorDayTextColor() {
        return 0x7FFFFFFF;
    }

    @Override
    public int getTodoTitleDayTextColor() {
        return 0xFFFFFFFF;
    }

    @Override
    public int getTodoTitleTextColor() {
        return 0xFFFFFFFF;
    }

    @Override
    public int getTodoAddBtnBkgResource() {
        return R.drawable.todo_purple_tran_widget_add_bkg_button_selector;
    }

    @Override
    public int getTodoAddBtnImgResource() {
        return R.drawable.todo_purple_tran_widget_add_button_selector;
    }

    @Override
    public int getTodoWidgetSettingBtnImgResource() {
        return R.drawable.todo_purple_tran_widget_setting_button_selector;
    }

    @Override
    public int getTodoWidgetSettingBtnBkgResource() {
        return R.drawable.todo_purple_tran_widget_setting_bkg_button_selector;
    }

    @Override
    public int getTodoWidgetScrollUpDimBtnBkgResource() {
        return R.drawable.todo_widget_purple_tran_scroll_up_btn;
    }

    @Override
    public int getTodoWidgetScrollUpBtnBkgResource() {
        return R.drawable.todo_widget_purple_tran_scroll_up_btn_selector;
    }

    @Override
    public int getTodoWidgetScrollUpBtnImgResource() {
        return R.drawable.todo_scroll_up_white_button_selector;
    }


    @Override
    public int getTodoWidgetScrollDownBtnBkgResource() {
        return R.drawable.todo_widget_pruple_tran_scroll_down_btn_selector;
    }

    @Override
    public int getTodoWidgetScrollDownDimBtnBkgResource() {
        return R.drawable.todo_widget_purple_tran_scroll_down_btn;
    }

    @Override
    public int getTodoWidgetScrollDownBtnImgResource() {
        return R.drawable.todo_scroll_down_white_button_selector;
    }

    @Override
    public int getTodoBackgroundImageResourceId(boolean isNcs) {
        // The isNcs flag picks between two drawables; the same pair appears in the other styles,
        // so this choice does not vary by style.
        return isNcs ? R.drawable.calender_widget_bg_ncs : R.drawable.calender_widget_bg;
    }

    @Override
    public int getTodoHorizontalDivLineColor() {
        return 0x26FFFFFF;
    }

    @Override
    public float getDayTopPadding() {
        // Zero padding: this style adds no extra space above the day cells.
        return 0;
    }

    @Override
    public float getTitleDateTextSize(float oldSize) {
        // Scales the caller's size by a fixed factor, for example 1.5f * 26.67f = 40.005f. A zero
        // input stays zero, and a negative input stays negative.
        return oldSize * 26.67f;
    }

    /**
     * 겉 바탕 배경
     */
    @Override
    public int getBackgroundImageResourceId(boolean appWidgetTheme) {
        // The appWidgetTheme flag is not read, so both values return this drawable. The same holds
        // for getDayListBackgroundResource and getBackgroundImageResourceIdForDay, which call this
        // with false.
        return R.drawable.widget_background;
    }

    @Override
    public int getDayWeekOfDayTextColor() {
        return 0xFFD7C7FF;
    }

    /**
     * 월간 다음 이전 버튼
     */
    @Override
    public int getDayWidgetScrollUpBtnBkgResource() {
        return R.drawable.day_widget_pruple_tran_scroll_up_btn_selector;
    }


    @Override
    public int getDayWidgetScrollUpDimBtnBkgResource() {
        return R.drawable.day_widget_purple_tran_scroll_up_btn;
    }

    @Override
    public int getDayYearTextColor() {
        return 0xFFFFFFFF;
    }

    /**
     * 월간 리스트
     */
    @Override
    public int getDayListSundayTextColor(boolean isSelected) {
        // Delegates to getDaySundayColor, so the list and the day cells share one selected and one
        // unselected Sunday color.
        return getDaySundayColor(isSelected);
    }

    @Override
    public int getDayListSaturdayTextColor(boolean isSelected) {
        // Delegates to getDaySaturdayColor, keeping list and day-cell Saturday colors identical.
        return getDaySaturdayColor(isSelected);
    }

    @Override
    public int getDayListYearMonth() {
        return 0xFFFFFFFF;
    }

    @Override
    public int getDayListBackgroundResource() {
        // Goes through getBackgroundImageResourceId(false) rather than naming a drawable, so
        // changing that getter changes this background too.
        return getBackgroundImageResourceId(false);
    }

    @Override
    public int getDayListDayColor() {
        return 0xFFFFFFFF;
    }

    /**
     * 월간 리스트 자식뷰
     */
    @Override
    public int getBackgroundImageResourceIdForDay() {
        // Same delegation as getDayListBackgroundResource, so both return the identical drawable
        // id.
        return getBackgroundImageResourceId(false);
    }

    /**
     * 디데이 설정
     */
    @Override
    public int getDdayBackground() {
        return R.drawable.dday_widget_purple_trans_bg;
    }

    @Override
    public int getDdaySettingButton() {
        return R.drawable.dday_widget_purple_trans_setting_btn;
    }

    @Override
    public int getDdayTextColor() {
        return 0xFFFFFFFF;
    }


    @Override
    public int getDdayContentTextColor() {
        return 0xFFD7C7FF;

    }



}
