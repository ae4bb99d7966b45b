/*
 * Hosts the week screen. After the view exists, it seeds the week layout with the calendar's
 * current week, the presenter and a Glide request manager, and then follows page changes. Each
 * change sends a swipe event, stores the range's display date as the selected date in CalendarTime
 * and updates the today button, in that order, and then remembers the range. Bus events from the
 * date picker, sync, settings and UI refresh re-seed or refresh the layout, and the today button
 * jumps back to the current week.
 */
package com.nhn.android.calendar.ui.main.week;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarEvents;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.support.dagger.AppInjector;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.util.ViewUtils;
import com.nhn.android.calendar.ui.base.BaseFragment;
import com.nhn.android.calendar.ui.picker.DatePickerDialogSupport;
import com.nhn.android.calendar.ui.setting.SettingEvents;
import com.nhn.android.calendar.ui.support.ViewBinder;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

/**
 * Hosts the week layout and keeps the selected date and today button in step with the visible
 * week. It listens on the event bus from onViewCreated until onDestroyView.
 */
public class WeekViewFragment extends BaseFragment {

    @BindView(R.id.today_button)
    ImageView todayButton;

    @BindView(R.id.week_layout)
    WeekViewLayout weekViewLayout;

    @Inject
    WeekPresenter presenter;

    /**
     * Set in onViewCreated before the change listener is attached, and replaced after each change
     * so that isForward compares against the previous page.
     */
    private DatetimeRange dateRange;

    @NonNull
    private WeekViewLayout.DateRangeChangedListener createDateRangeChangedListener() {
        return this::onDateRangeChanged;
    }

    private boolean isForward(DatetimeRange range) {
        // True when the new range starts before the previous one, as isBeforeMode judges it with
        // true passed; false when there is no previous range.
        return dateRange != null && range.getStart().isBeforeMode(dateRange.getStart(), true);
    }

    private void onDateRangeChanged(DatetimeRange range) {
        sendSwipeEvent(range);
        CalendarTime.getInstance().setSelectedDatetime(presenter.getDisplayDatetime(range));
        updateTodayButton(range);
        // Stored last so that sendSwipeEvent above still compares against the previous range.
        dateRange = range;
    }

    private void sendSwipeEvent(DatetimeRange range) {
        if (isForward(range)) {
            Nds.sendEvent(NdsEvents.Screen.EVENT_WEEKLY_VIEW, NdsEvents.Category.VIEW, NdsEvents.Action.SWIPE_LEFT);
        } else {
            Nds.sendEvent(NdsEvents.Screen.EVENT_WEEKLY_VIEW, NdsEvents.Category.VIEW, NdsEvents.Action.SWIPE_RIGHT);
        }
    }

    private void updateTodayButton(DatetimeRange range) {
        // The button shows only when the range lacks today, and its image depends on whether the
        // range starts before now, so past and future weeks get different images.
        ViewUtils.setVisibleOrGone(todayButton, !presenter.containsToday(range));
        boolean isBeforeNow = presenter.isStartBeforeNow(range);
        ViewBinder.setTodayButtonImage(todayButton, isBeforeNow);
    }

    @Override
    protected NdsEvents.Screen getNdsScreen() {
        return NdsEvents.Screen.EVENT_WEEKLY_VIEW;
    }

    @Subscribe
    public void onDateSelected(DatePickerDialogSupport.DateSelectedEvent event) {
        // The picked date is widened to its week before the layout is re-seeded; this dateRange is
        // a local, so the field keeps the last paged range.
        DatetimeRange dateRange = presenter.getWeekRange(event.getDatetime());
        weekViewLayout.setItemAndRefresh(dateRange);
        updateTodayButton(dateRange);
    }

    @Subscribe
    public void onSyncEnd(CalendarEvents.SyncEnd event) {
        // Sync can end while no view is bound and this field is null, and the refresh is skipped
        // then.
        if (weekViewLayout == null) {
            return;
        }
        weekViewLayout.refresh();
    }

    @Subscribe
    public void onTimeZoneChanged(SettingEvents.TimeZoneChanged event) {
        weekViewLayout.refreshCurrentPage();
    }

    @Subscribe
    public void onUiRefresh(CalendarEvents.UiRefreshEvent event) {
        weekViewLayout.refresh();
    }

    @Subscribe
    public void onWeekStartDayChanged(SettingEvents.WeekStartDayChanged event) {
        weekViewLayout.refreshCurrentPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come before setPresenter and before any view callback reads presenter.
        AppInjector.getComponent().inject(this);
        setPresenter(presenter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.week_main_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusProvider.unregister(this);
    }

    @OnClick(R.id.today_button)
    public void onTodayClicked() {
        CalendarTime.getInstance().setSelectedDatetime(Datetime.nowLegacy());
        // The selected date becomes now before the layout jumps, and the button is hidden directly
        // because the current week contains today.
        weekViewLayout.setDateRange(presenter.getCurrentWeekRange(), true);
        ViewUtils.setVisibleOrGone(todayButton, false);
        EventBusProvider.post(new WeekViewEvents.TodayClickEvent());
        Nds.sendEvent(getNdsScreen(), NdsEvents.Category.VIEW, NdsEvents.Action.TODAY);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindButterKnife(this, view);
        // The listener is attached only after the first setItemAndRefresh, and bus registration
        // comes last, once every view field is bound.
        dateRange = presenter.getCalendarWeekRange();
        updateTodayButton(dateRange);

        weekViewLayout.setRequestManager(Glide.with(this));
        weekViewLayout.setPresenter(presenter);
        weekViewLayout.setItemAndRefresh(dateRange);
        weekViewLayout.setDateRangeChangedListener(createDateRangeChangedListener());
        EventBusProvider.register(this);
    }

}
