/*
 * Supplies fixed widget styling through WidgetStyle: ARGB colour ints built mostly on black at
 * varying alpha, drawable resource ids, a title text size factor and a top padding. The class
 * keeps no fields, so every call returns the same answer and one instance can serve any number of
 * widgets. Most getters return a constant. A few delegate inside the class: the day and day-list
 * backgrounds go through getBackgroundImageResourceId(false), and the weekend colour lookups use
 * isAlpha to choose between a translucent constant and another getter.
 */
package com.nhn.android.calendar.ui.widget.style;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.widget.WidgetBackgroundInfo;

public class BlackLineStyle implements WidgetStyle {

    @Override
    public int getTitleTextColor() {
        return 0x59000000;
    }

    /**
     * A new WidgetBackgroundInfo is built on every call, so no instance is shared between callers.
     * The first two arguments are black at alpha 0x4d and 0x1a, and the rest are passed through as
     * written.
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
        return 0xff000000;
    }

    @Override
    public int getDayWeekOfDayTextColor() {
        return 0x99000000;
    }

    @Override
    public int getDayYearTextColor() {
        return 0x99000000;
    }

    @Override
    public int getDdayTextColor() {
        return 0xff000000;
    }

    /**
     * Adding 0x00000000 leaves base unchanged, so the caller's colour comes back as is; for
     * example, 0x80000000 stays 0x80000000.
     */
    @Override
    public int getDefaultTextColor(int base) {
        return base + 0x00000000;
    }

    @Override
    public int getTitleSundayTextColor() {
        return 0x59000000;
    }

    @Override
    public int getTitleSaturdayTextColor() {
        return 0x59000000;
    }

    @Override
    public int getWeekOfDayTextColor() {
        return 0x80000000;
    }

    @Override
    public int get2x2TitleTextColor() {
        return 0x59000000;
    }

    /**
     * Scales the caller's base by 26.67, so a base of 1.5 gives 40.005; zero stays zero.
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
     * With isAlpha, the Sunday colour keeps its RGB but drops its alpha to 0xe5 (229 of 255).
     * Otherwise it defers to getSundayTextColor, so changing that getter also changes the opaque
     * case here.
     */
    @Override
    public int getDaySundayColor(boolean isAlpha) {
        if (isAlpha) {
            return 0xe5ff6464;
        }
        return getSundayTextColor();
    }

    /**
     * Same split as the Sunday lookup: alpha 0xe5 when isAlpha is set, otherwise whatever
     * getSaturdayTextColor returns.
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
        return 0x99000000;
    }

    @Override
    public int getExtraTextColor() {
        return 0xaa000000;
    }

    @Override
    public int getNormalDayTextColor() {
        return 0xcc000000;
    }

    /**
     * Returns base untouched, since adding 0x00000000 changes nothing; unlike the no-argument
     * overload, it does not apply the fixed 0xcc black.
     */
    @Override
    public int getNormalDayTextColor(int base) {
        return base + 0x00000000;
    }

    @Override
    public int getScheduleTextColor() {
        return 0xcc000000;
    }

    @Override
    public int getPlaceColor() {
        return 0x99000000;
    }

    @Override
    public int getSelectedLineColor() {
        return 0x80ffffff;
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
        return 0xD9000000;
    }

    @Override
    public int getCompletedBkgResource() {
        return R.drawable.widget_strike_black;
    }

    @Override
    public int getDdayBackground() {
        return R.drawable.dday_widget_black_line_bg;
    }

    @Override
    public int getDdaySettingButton() {
        return R.drawable.dday_widget_black_line_setting_btn;
    }

    /**
     * Reuses the widget background by calling getBackgroundImageResourceId(false), so the day list
     * and the widget share one drawable in this style.
     */
    @Override
    public int getDayListBackgroundResource() {
        return getBackgroundImageResourceId(false);
    }

    @Override
    public int getEventBkgResource() {
        return R.drawable.widget_event_black_line_selector;
    }

    @Override
    public int getTodoAddBtnBkgResource() {
        return R.drawable.todo_black_line_widget_add_bkg_button_selector;
    }

    @Override
    public int getTodoAddBtnImgResource() {
        return R.drawable.todo_white_widget_add_button_selector;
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
        return 0x4c000000;
    }

    @Override
    public int getTodoTitleDayTextColor() {
        return 0xCC000000;
    }

    @Override
    public int getTodoTitleKorDayTextColor() {
        return 0x7f000000;
    }

    @Override
    public int getTodoTitleTextColor() {
        return 0xCC000000;
    }

    @Override
    public int getTodoWidgetScrollDownBtnBkgResource() {
        return R.drawable.todo_widget_glass_scroll_down_btn_selector;
    }

    @Override
    public int getTodoWidgetScrollDownBtnImgResource() {
        return R.drawable.todo_scroll_down_black_button_selector;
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
        return R.drawable.todo_scroll_up_black_button_selector;
    }

    @Override
    public int getTodoWidgetScrollUpDimBtnBkgResource() {
        return R.drawable.todo_widget_glass_scroll_up_btn;
    }

    @Override
    public int getTodoWidgetSettingBtnBkgResource() {
        return R.drawable.todo_black_line_widget_setting_bkg_button_selector;
    }

    @Override
    public int getTodoWidgetSettingBtnImgResource() {
        return R.drawable.todo_white_widget_setting_button_selector;
    }

    /**
     * Only isNCS decides the drawable: true selects the ncs variant and false selects the plain
     * calendar background.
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
     * Delegates the same way the day list does, so the day widget also gets the single black line
     * background.
     */
    @Override
    public int getBackgroundImageResourceIdForDay() {
        return getBackgroundImageResourceId(false);
    }

    /**
     * isMonth is never read, so month and non-month callers get the same drawable.
     */
    @Override
    public int getBackgroundImageResourceId(boolean isMonth) {
        return R.drawable.widget_bg_black_line;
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
     * 0x33 is 51 on the 0 to 255 alpha scale, roughly 20 percent opacity.
     */
    @Override
    public int getScrollDimBtnAlpha() {
        return 0x33;
    }

    /**
     * Zero leaves day content at its layout position, while PurpleBoldStyle returns a negative
     * value here.
     */
    @Override
    public float getDayTopPadding() {
        return 0f;
    }

    @Override
    public int getScrollLineColor() {
        return 0x4d000000;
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
        return 0x27000000;
    }

    /**
     * With isAlpha set, this returns the translucent Sunday tint. Without it, it falls back to
     * getWeekOfDayTextColor rather than to the Sunday colour, so the day list shows Sunday like
     * any other weekday.
     */
    @Override
    public int getDayListSundayTextColor(boolean isAlpha) {
        if (isAlpha) {
            return 0xe5ff6464;
        }
        return getWeekOfDayTextColor();
    }

    /**
     * Mirrors the Sunday case, but the translucent Saturday tint uses alpha 0xcc rather than the
     * 0xe5 used by getDaySaturdayColor.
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
        return 0xb3000000;
    }

    @Override
    public int getDayListDayColor() {
        return 0xcc000000;
    }

}
