/*
 * Supplies a third fixed widget appearance through the WidgetStyle interface: ARGB color ints,
 * drawable ids, a WidgetBackgroundInfo, zero top padding and a title size factor. It holds no
 * fields, so getters depend only on their arguments and can be called in any order. Unselected
 * weekend day colors fall back to getSundayTextColor and getSaturdayTextColor, and the day-list
 * weekend colors reuse those day colors. The day-list backgrounds reuse
 * getBackgroundImageResourceId(false). Its two int-taking text-color getters return their input
 * unchanged, where the other two styles add 0xFFFFFF.
 */
package com.nhn.android.calendar.ui.widget.style;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.widget.WidgetBackgroundInfo;

public class WhiteStyle implements WidgetStyle {

    @Override
    public WidgetBackgroundInfo getBackgroundInfo() {
        // A new instance is created on every call from literal arguments; nothing is cached.
        return new WidgetBackgroundInfo(0x4D000000, 0x1A000000, 1, 1, 4f, 0);
    }

    @Override
    public int getDefaultTextColor() {
        return 0xCC000000;
    }

    @Override
    public int getDaySundayColor(boolean isSelected) {
        // Selected cells use a fixed color whose alpha byte (0xCC) is lower than the 0xE5 used by
        // the other two styles. Unselected cells read getSundayTextColor().
        return isSelected ? 0xCCFF6464 : getSundayTextColor();
    }

    @Override
    public int getDaySaturdayColor(boolean isSelected) {
        // Fixed color when selected, otherwise getSaturdayTextColor(); getDayListSaturdayTextColor
        // delegates here.
        return isSelected ? 0xCC64A2FF : getSaturdayTextColor();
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
    public int getWeekOfDayTextColor() {
        return 0x80000000;
    }

    @Override
    public int getLunarTextColor() {
        return 0x99000000;
    }

    @Override
    public int getStartDateTextColor() {
        return 0x60000000;
    }

    @Override
    public int getExtraTextColor() {
        return 0xAA000000;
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
        return 0x26000000;
    }

    @Override
    public int getNormalDayTextColor() {
        return 0xB3000000;
    }

    @Override
    public int getEventBkgResource() {
        return R.drawable.widget_event_black_selector;
    }

    @Override
    public int getTitleTextColor() {
        // Same value as get2x2TitleTextColor, while the weekend title getters above return their
        // own colors.
        return 0x5A000000;
    }

    @Override
    public int get2x2TitleTextColor() {
        return 0x5A000000;
    }

    @Override
    public int getPlaceColor() {
        return 0x99000000;
    }

    @Override
    public int getScheduleTextColor() {
        return 0xB3000000;
    }

    @Override
    public int getAlphaLunarTextColor() {
        return 0x33FFFFFF;
    }

    @Override
    public int getSelectedLineColor() {
        return 0x46000000;
    }

    @Override
    public int getOverCountTextColor() {
        return 0x7F000000;
    }

    @Override
    public int getScrollUpDimImgBkgResource() {
        return R.drawable.scrollup_black;
    }

    @Override
    public int getScrollDownDimImgBkgResource() {
        return R.drawable.scrolldown_black;
    }

    @Override
    public int getScrollLineColor() {
        return 0x1A000000;
    }
    @Override
    public int getCompletedBkgResource() {
        return R.drawable.widget_strike_black;
    }

    @Override
    public int getScrollDimBtnAlpha() {
        // A bare alpha value, the same one the other styles return, rather than a packed ARGB
        // color.
        return 0x33;
    }

    @Override
    public int getNormalDayTextColor(int color) {
        // Adding 0x0 returns the caller's color unchanged; for example, 0x99000000 stays
        // 0x99000000.
        return color + 0x0;
    }

    @Override
    public int getDefaultTextColor(int color) {
        // Same as getNormalDayTextColor(int): the input is returned as given.
        return color + 0x0;
    }

    @Override
    public float getDayTopPadding() {
        return 0;
    }

    @Override
    public int getTodoContentTextColor() {
        return 0xCC000000;
    }

    @Override
    public int getTodoDivLineColor() {
        return 0x26000000;
    }

    @Override
    public int getTodoCompleteDayTextColor() {
        return 0x99000000;
    }

    @Override
    public int getTodoTitleKorDayTextColor() {
        return 0x7F000000;
    }

    @Override
    public int getTodoTitleDayTextColor() {
        return 0xCC000000;
    }

    @Override
    public int getTodoTitleTextColor() {
        return 0xCC000000;
    }

    @Override
    public float getTitleDateTextSize(float oldSize) {
        // Scales by 26.67f: an input of 1.0f gives 26.67f, and an input of 0 gives 0.
        return oldSize * 26.67f;
    }

    @Override
    public int getTodoAddBtnBkgResource() {
        return R.drawable.todo_white_widget_add_bkg_button_selector;
    }

    @Override
    public int getTodoAddBtnImgResource() {
        return R.drawable.todo_white_widget_add_button_selector;
    }

    @Override
    public int getTodoWidgetSettingBtnImgResource() {
        return R.drawable.todo_white_widget_setting_button_selector;
    }

    @Override
    public int getTodoWidgetSettingBtnBkgResource() {
        return R.drawable.todo_white_widget_setting_bkg_button_selector;
    }

    @Override
    public int getTodoWidgetScrollUpDimBtnBkgResource() {
        return R.drawable.todo_widget_white_scroll_up_btn;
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
    public int getTodoWidgetScrollDownDimBtnBkgResource() {
        return R.drawable.todo_widget_white_scroll_down_btn;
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
    public int getTodoBackgroundImageResourceId(boolean isNcs) {
        // The isNcs flag selects one of two drawables; the pair is shared with the other styles.
        return isNcs ? R.drawable.calender_widget_bg_ncs : R.drawable.calender_widget_bg;
    }

    @Override
    public int getTodoHorizontalDivLineColor() {
        return 0x26000000;
    }

    /**
     * 겉 바탕 배경
     */
    @Override
    public int getBackgroundImageResourceId(boolean appWidgetTheme) {
        // appWidgetTheme is not read, so this drawable is returned for either flag. The day-list
        // background getters pass false and receive it too.
        return R.drawable.widget_bg_white;
    }

    @Override
    public int getDayWeekOfDayTextColor() {
        return 0x99000000;
    }

    /**
     * 월간 다음 이전 버튼
     */
    @Override
    public int getDayWidgetScrollUpBtnBkgResource() {
        return R.drawable.day_widget_white_scroll_up_btn_selector;
    }


    @Override
    public int getDayWidgetScrollUpDimBtnBkgResource() {
        return R.drawable.day_widget_white_scroll_up_btn;
    }

    @Override
    public int getDayYearTextColor() {
        return 0x99000000;
    }

    /**
     * 월간 리스트
     */
    @Override
    public int getDayListSundayTextColor(boolean isSelected) {
        // Delegates to getDaySundayColor, so list and day-cell Sunday colors stay identical,
        // including the 0xCC selected alpha.
        return getDaySundayColor(isSelected);
    }

    @Override
    public int getDayListSaturdayTextColor(boolean isSelected) {
        // Delegates to getDaySaturdayColor for the same shared selected and unselected colors.
        return getDaySaturdayColor(isSelected);
    }

    @Override
    public int getDayListYearMonth() {
        return 0xB3000000;
    }

    @Override
    public int getDayListBackgroundResource() {
        // Goes through getBackgroundImageResourceId(false), so changing that getter also changes
        // this background.
        return getBackgroundImageResourceId(false);
    }

    @Override
    public int getDayListDayColor() {
        return 0xCC000000;
    }

    /**
     * 월간 리스트 자식뷰
     */
    @Override
    public int getBackgroundImageResourceIdForDay() {
        // Same delegation as getDayListBackgroundResource; both return one drawable id.
        return getBackgroundImageResourceId(false);
    }

    /**
     * 디데이 설정
     */
    @Override
    public int getDdayBackground() {
        return R.drawable.dday_widget_white_bg;
    }

    @Override
    public int getDdaySettingButton() {
        return R.drawable.dday_widget_white_setting_btn;
    }

    @Override
    public int getDdayTextColor() {
        return 0xFF000000;
    }


    @Override
    public int getDdayContentTextColor() {
        return 0xFF666666;

    }



}
