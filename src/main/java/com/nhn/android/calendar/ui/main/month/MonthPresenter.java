/*
 * Drives the month screen by posting title changes on the event bus and loading week events for a
 * month into the shared WeekEventContainer. currentMonthDate remembers the last month loaded, so a
 * repeat load is skipped unless refresh is set. The one-argument load falls back to the current
 * date when nothing has been loaded yet. Reset clears the container and forces a reload of the
 * remembered month.
 */
package com.nhn.android.calendar.ui.main.month;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.support.container.WeekEventContainer;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.SupportDateTime;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.ui.main.MainPresenter;
import com.nhn.android.calendar.ui.main.month.event.MonthViewEvent;

public class MonthPresenter extends MainPresenter implements MonthMainContract.Presenter {

    private MonthMainContract.View monthView;

    private Datetime currentMonthDate;

    public MonthPresenter(@NonNull MonthMainContract.View view) {
        this.monthView = view;
    }

    public boolean isSettingEnabled() {
        return Settings.getInstance().isMonthSettingEnabled();
    }

    @Override
    public void changeMonthTitle(Datetime monthDate) {
        EventBusProvider.post(new MonthViewEvent.ChangeMonthTitleEvent(monthDate));
    }

    @Override
    public Datetime getTargetMonthDate(int position) {
        return SupportDateTime.getInstance().getMonthDate(position);
    }

    @Override
    public void loadMonthResources(boolean refresh) {
        if (currentMonthDate == null) {
            currentMonthDate = CalendarTime.getInstance().getCurrentDatetime();
        }
        loadMonthResources(currentMonthDate, refresh);
    }

    @Override
    public void resetMonthResources() {
        // 캐시된 데이터를 비우고 다시 불러옴
        Datetime date = currentMonthDate;
        currentMonthDate = null;
        WeekEventContainer.getInstance().clear();
        loadMonthResources(date, true);
    }

    @Override
    public void loadMonthResources(Datetime targetMonth, boolean refresh) {
        // A null month leaves all state untouched, for example when reset runs before anything was
        // loaded.
        if (targetMonth == null) {
            return;
        }

        // Loading March twice with refresh false reaches the container only the first time; a
        // different month or refresh true always loads and becomes the remembered month.
        if (refresh || !targetMonth.equals(currentMonthDate)) {
            WeekEventContainer.getInstance().loadMonth(targetMonth, refresh);
            currentMonthDate = targetMonth;
        }
    }
}
