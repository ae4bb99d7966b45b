package com.nhn.android.calendar.ui.widget.style;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.widget.WidgetBackgroundInfo;

public class WhiteLineStyle implements WidgetStyle {

    @Override
    public WidgetBackgroundInfo getBackgroundInfo() {
        // Built fresh on each call from literal arguments, as in the other styles; only the
        // argument values differ.
        return new WidgetBackgroundInfo(0x33FFFFFF, 0x1AFFFFFF, 1, 1, 4f, 0);
    }

    @Override
    public int getDefaultTextColor() {
        return 0xFFFFFFFF;
    }

    @Override
    public int getDaySundayColor(boolean isSelected) {
        // Fixed color when selected, otherwise getSundayTextColor(). Unlike in the other styles,
        // the day-list Sunday getter below does not route through this method.
        return  isSelected ? 0xE5FF6464 : getSundayTextColor();
    }

    @Override
    public int getDaySaturdayColor(boolean isSelected) {
        // Fixed color when selected, otherwise getSaturdayTextColor(); getDayListSaturdayTextColor
        // does not use this method.
        return isSelected ? 0xE564A2FF : getSaturdayTextColor();
    }

    @Override
    public int getTitleSundayTextColor() {
        // Same value as getTitleSaturdayTextColor, getTitleTextColor and get2x2TitleTextColor, so
        // weekend titles get no color of their own in this style.
        return 0x59FFFFFF;
    }

    @Override
    public int getTitleSaturdayTextColor() {
        return 0x59FFFFFF;
    }

    @Override
    public int getWeekOfDayTextColor() {
        return 0x80FFFFFF;
    }

    @Override
    public int getLunarTextColor() {
        return 0x99FFFFFF;
    }

    @Override
    public int getStartDateTextColor() {
        return 0x60FFFFFF;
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
        return 0x2BFFFFFF;
    }

    @Override
    public int getNormalDayTextColor() {
        return 0xFFFFFFFF;
    }

    @Override
    public int getEventBkgResource() {
        return R.drawable.widget_event_white_selector;
    }

    @Override
    public int getTitleTextColor() {
        return 0x59FFFFFF;
    }

    @Override
    public int get2x2TitleTextColor() {
        return 0x59FFFFFF;
    }

    @Override
    public int getPlaceColor() {
        return 0x99FFFFFF;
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
    public int getSelectedLineColor() {
        return 0x80FFFFFF;
    }

    @Override
    public int getOverCountTextColor() {
        return 0x7FFFFFFF;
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
        return 0x2BFFFFFF;
    }

    @Override
    public int getCompletedBkgResource() {
        return R.drawable.widget_strike;
    }

    @Override
    public int getScrollDimBtnAlpha() {
        // A bare alpha value rather than a packed ARGB color.
        return 0x33;
    }

    @Override
    public int getNormalDayTextColor(int color) {
        // Adds 0xFFFFFF to the input, so an alpha-only value keeps its alpha and gets white RGB:
        // 0x99000000 becomes 0x99FFFFFF.
        return color + 0xFFFFFF;
    }

    @Override
    public int getDefaultTextColor(int color) {
        // Same arithmetic as getNormalDayTextColor(int), so both getters map a given input to the
        // same result.
        return color + 0xFFFFFF;
    }

    @Override
    public float getDayTopPadding() {
        return 0;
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
    public float getTitleDateTextSize(float oldSize) {
        // Scales the given size by 26.67f; for example, 0.9f yields about 24.0f.
        return oldSize * 26.67f;
    }

    @Override
    public int getTodoAddBtnBkgResource() {
        return R.drawable.todo_white_line_widget_add_bkg_button_selector;
    }

    @Override
    public int getTodoAddBtnImgResource() {
        // Same drawable id as PurpleTransparentStyle returns for this button.
        // getTodoWidgetSettingBtnImgResource shares its id the same way, while the matching
        // background getters use different drawables.
        return R.drawable.todo_purple_tran_widget_add_button_selector;
    }

    @Override
    public int getTodoWidgetSettingBtnImgResource() {
        return R.drawable.todo_purple_tran_widget_setting_button_selector;
    }

    @Override
    public int getTodoWidgetSettingBtnBkgResource() {
        return R.drawable.todo_glass_widget_setting_bkg_button_selector;
    }

    @Override
    public int getTodoWidgetScrollUpDimBtnBkgResource() {
        return R.drawable.todo_widget_glass_scroll_up_btn;
    }

    @Override
    public int getTodoWidgetScrollUpBtnBkgResource() {
        return R.drawable.todo_widget_white_line_scroll_up_btn_selector;
    }

    @Override
    public int getTodoWidgetScrollUpBtnImgResource() {
        return R.drawable.todo_scroll_up_white_button_selector;
    }


    @Override
    public int getTodoWidgetScrollDownDimBtnBkgResource() {
        return R.drawable.todo_widget_glass_scroll_down_btn;
    }

    @Override
    public int getTodoWidgetScrollDownBtnBkgResource() {
        return R.drawable.todo_widget_white_line_scroll_down_btn_selector;
    }

    @Override
    public int getTodoWidgetScrollDownBtnImgResource() {
        return R.drawable.todo_scroll_down_white_button_selector;
    }

    @Override
    public int getTodoBackgroundImageResourceId(boolean isNcs) {
        // The isNcs flag selects between two drawables; the pair is identical across the styles
        // shown.
        return isNcs ? R.drawable.calender_widget_bg_ncs : R.drawable.calender_widget_bg;
    }

    @Override
    public int getTodoHorizontalDivLineColor() {
        return 0x2BFFFFFF;
    }

    /**
     * 겉 바탕 배경
     */
    @Override
    public int getBackgroundImageResourceId(boolean appWidgetTheme) {
        // appWidgetTheme is not read. getDayListBackgroundResource and
        // getBackgroundImageResourceIdForDay call this with false and so receive this same
        // drawable.
        return R.drawable.widget_bg_white_line;
    }

    @Override
    public int getDayWeekOfDayTextColor() {
        return 0x99FFFFFF;
    }

    /**
     * 월간 다음 이전 버튼
     */
    @Override
    public int getDayWidgetScrollUpBtnBkgResource() {
        return R.drawable.day_widget_white_line_scroll_up_btn_selector;
    }


    @Override
    public int getDayWidgetScrollUpDimBtnBkgResource() {
        return R.drawable.day_widget_glass_scroll_up_btn;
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
        // Unselected entries use getWeekOfDayTextColor() instead of getSundayTextColor(), so only
        // the selected case has a Sunday-specific value. That value matches
        // getDaySundayColor(true).
        return isSelected ? 0xE5FF6464 : getWeekOfDayTextColor();
    }

    @Override
    public int getDayListSaturdayTextColor(boolean isSelected) {
        // The selected value (0xCC64A2FF) differs from getDaySaturdayColor(true) (0xE564A2FF), so
        // the two Saturday highlights are not interchangeable. The unselected case falls back to
        // getWeekOfDayTextColor().
        return isSelected ? 0xCC64A2FF : getWeekOfDayTextColor();
    }

    @Override
    public int getDayListYearMonth() {
        return 0xE6FFFFFF;
    }

    @Override
    public int getDayListBackgroundResource() {
        // Delegates to getBackgroundImageResourceId(false), so editing that getter also changes
        // the list background.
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
        // Same delegation as getDayListBackgroundResource; both yield the identical drawable id.
        return getBackgroundImageResourceId(false);
    }

    /**
     * 디데이 설정
     */
    @Override
    public int getDdayBackground() {
        return R.drawable.dday_widget_white_line_bg;
    }

    @Override
    public int getDdaySettingButton() {
        return R.drawable.dday_widget_white_line_setting_btn;
    }

    @Override
    public int getDdayTextColor() {
        return 0xFFFFFFFF;
    }


    @Override
    public int getDdayContentTextColor() {
        return 0xFFFFFFFF;

    }



}
