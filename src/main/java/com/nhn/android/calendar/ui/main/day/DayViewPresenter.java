/*
 * Wraps the app Settings and CalendarTime for the day view fragments. The boolean getters read
 * display settings. The selection methods store a date in CalendarTime and announce it on the
 * event bus. Pager positions map to days counted from the supported start date. The Settings
 * object is taken from AppComponents once, when the presenter is created.
 */
package com.nhn.android.calendar.ui.main.day;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeUtils;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.ui.base.BasePresenter;
import com.nhn.android.calendar.ui.main.dual.DualViewType;

class DayViewPresenter extends BasePresenter {
    private Settings settings = AppComponents.getSettings();

    /**
     * Today's page index, computed the same way as for any other date.
     */
    int getTodayPosition() {
        return getPositionOf(Datetime.today());
    }

    boolean isDualView() {
        return settings.getDualViewType() == DualViewType.DUAL;
    }

    boolean isLunarDateVisible() {
        return settings.isDualViewModeOn();
    }

    /**
     * True if either the holiday setting or the setting read by isHolidayDateVisible is on.
     */
    boolean isDayHeaderShown() {
        return settings.isShowHoliday() || isHolidayDateVisible();
    }

    boolean isHolidayDateVisible() {
        return settings.isShowLunarOrSolarTerm();
    }

    boolean isWeatherVisible() {
        return settings.isShowWeather();
    }

    boolean isTimeLineView() {
        return settings.getDayViewType() == DayViewType.TIME_LINE;
    }

    /**
     * Stores before posting, so subscribers that read CalendarTime already see the new date;
     * DayViewMainFragment listens for DateChangedEvent.
     */
    void selectDate(Datetime current) {
        CalendarTime.getInstance().setSelectedDatetime(current);
        EventBusProvider.post(new DayViewEvent.DateChangedEvent(current));
    }

    /**
     * Stores the date like selectDate, but posts ShowMonthViewBeforeDualView instead of
     * DateChangedEvent.
     */
    void selectDateFromMonth(Datetime datetime) {
        CalendarTime.getInstance().setSelectedDatetime(datetime);
        EventBusProvider.post(new DayViewEvent.ShowMonthViewBeforeDualView(datetime));
    }

    /**
     * Reads the date last stored in CalendarTime, not the visible page.
     */
    void updateTodayButton() {
        Datetime currentDatetime = CalendarTime.getInstance().getSelectedDatetime();

        if (DatetimeUtils.isToday(currentDatetime)) {
            EventBusProvider.post(new DayViewEvent.HideTodayButtonEvent());
        } else {
            EventBusProvider.post(new DayViewEvent.ShowTodayButtonEvent(
                    Datetime.today().isAfterMode(currentDatetime, true)));
        }
    }

    boolean isNestedScrollDisabled() {
        return settings.isDayViewFromWeekView();
    }

    /**
     * Maps a page index back to a day through supportDateOffset; getPositionOf goes the other way,
     * and getPageCount sets how many indices the pager offers.
     */
    Datetime getDateAt(int position) {
        return DatetimeUtils.supportDateOffset(position);
    }

    DayViewType getViewType() {
        return settings.getDayViewType();
    }

    @NonNull
    DualViewType getDualViewType() {
        return settings.getDualViewType();
    }

    int getPageCount() {
        return DatetimeUtils.totalSupportDays();
    }

    int getPositionOf(Datetime startDate) {
        return DatetimeUtils.daysSinceSupportStart(startDate);
    }
}
