/*
 * Hosts the day view as a child fragment that ScheduleViewAnimationUtils inserts in the list or
 * timeline type from settings, and swaps it when a DayViewTypeChanged event arrives. It tracks the
 * shown date from bus events, posts events that show or hide the today button, and logs analytics
 * screens. onCreate takes the app's selected date from CalendarTime. Once the view exists, it
 * publishes the button state and then adds the child view for that date.
 */
package com.nhn.android.calendar.ui.main.day;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.ui.base.BaseFragment;
import com.nhn.android.calendar.ui.main.ScheduleViewAnimationUtils;
import com.nhn.android.calendar.ui.main.dual.DualViewType;
import com.nhn.android.calendar.ui.main.event.TodayClickEvent;
import com.nhn.android.calendar.ui.picker.DatePickerDialogSupport;
import com.squareup.otto.Subscribe;

public class DayViewMainFragment extends BaseFragment {
    private Datetime currentDate;
    private DayViewPresenter presenter = new DayViewPresenter();

    /**
     * Starts from the app-wide selected date held by CalendarTime.
     */
    private void resetToToday() {
        currentDate = CalendarTime.getInstance().getSelectedDatetime();
    }

    public static DayViewMainFragment newInstance() {
        return new DayViewMainFragment();
    }

    private void logScreen(DayViewType dayViewType) {
        NdsEvents.Screen screen;
        if (dayViewType == DayViewType.TIME_LINE) {
            screen = NdsEvents.Screen.EVENT_TIME_VIEW;
        } else {
            screen = NdsEvents.Screen.EVENT_LIST_VIEW;
        }
        Nds.sendScreen(screen);
    }

    /**
     * Uses the child fragment manager, so the inserted day view is tied to this fragment.
     */
    private void showViewAnimation() {
        DayViewType dayViewType = presenter.getViewType();
        ScheduleViewAnimationUtils.replaceWithDayView(getChildFragmentManager(), dayViewType, currentDate);
    }

    /**
     * Re-reads the selected date, which DayViewPresenter.selectDate keeps current, so the new view
     * type opens on the day that was shown.
     */
    private void switchView(DayViewType dayViewType) {
        currentDate = CalendarTime.getInstance().getSelectedDatetime();
        logScreen(dayViewType);
        ScheduleViewAnimationUtils.switchDayViewType(getChildFragmentManager(), dayViewType, currentDate);
    }

    private void applyCurrentDate() {
        updateDate(currentDate);
    }

    /**
     * A null date is ignored and the previous date is kept. Today hides the button; any other date
     * shows it with the result of Datetime.now().isAfterMode(currentDate, true).
     */
    private void updateDate(Datetime datetime) {
        if (datetime == null) {
            return;
        }

        currentDate = datetime;

        if (!currentDate.isToday()) {
            EventBusProvider.post(new DayViewEvent.ShowTodayButtonEvent(
                    Datetime.now().isAfterMode(currentDate, true)));
        } else {
            EventBusProvider.post(new DayViewEvent.HideTodayButtonEvent());
        }
    }

    /**
     * Returns NONE in the month and dual layouts and otherwise the screen that matches the day
     * view type.
     */
    @Override
    protected NdsEvents.Screen getNdsScreen() {
        if (presenter.getDualViewType() == DualViewType.MONTH) {
            return NdsEvents.Screen.NONE;
        } else if (presenter.getDualViewType() == DualViewType.DUAL) {
            return NdsEvents.Screen.NONE;
        }

        if (presenter.getViewType() == DayViewType.TIME_LINE) {
            return NdsEvents.Screen.EVENT_TIME_VIEW;
        } else {
            return NdsEvents.Screen.EVENT_LIST_VIEW;
        }
    }

    @Subscribe
    public void onDateChanged(DayViewEvent.DateChangedEvent event) {
        updateDate(event.getDatetime());
    }

    @Subscribe
    public void onDatePicked(DatePickerDialogSupport.DateSelectedEvent dateSelectedEvent) {
        updateDate(dateSelectedEvent.getDatetime());
    }

    /**
     * The screen and the switch-view action are logged for the new type before the child view is
     * replaced.
     */
    @Subscribe
    public void onDayViewTypeChanged(DayViewEvent.DayViewTypeChanged event) {
        NdsEvents.Screen screen = event.getDayViewType() == DayViewType.TIME_LINE
                ? NdsEvents.Screen.EVENT_TIME_VIEW
                : NdsEvents.Screen.EVENT_LIST_VIEW;
        Nds.sendScreen(screen);
        Nds.sendEvent(screen, NdsEvents.Category.HEADER, NdsEvents.Action.SWITCH_VIEW);
        switchView(event.getDayViewType());
    }

    @Subscribe
    public void onTodayClicked(TodayClickEvent event) {
        updateDate(CalendarTime.getInstance().getCurrentDatetimeStart());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setPresenter(presenter);
        EventBusProvider.register(this);
        resetToToday();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.day_view_main_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusProvider.unregister(this);
    }

    /**
     * applyCurrentDate relies on the currentDate set in onCreate, and the child view is then added
     * for that same date.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindButterKnife(this, view);
        applyCurrentDate();
        showViewAnimation();
    }

}
