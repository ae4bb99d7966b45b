/*
 * Shows one day as an all-day strip above a scrolling hourly grid. Loaded events go to presenter4,
 * which builds a TimeUiModel and calls back applyTimeUiModel; that method sizes the all-day strip,
 * fills both views and scrolls to the current hour. The fragment listens on the event bus from
 * onCreate to onDestroy. Refresh and sync events restart loading, and a change of display hours
 * refreshes the grid. Item clicks open the event, and a click on an empty hour opens the write
 * screen at that hour.
 */
package com.nhn.android.calendar.ui.main.day.time;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarEvents;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.db.model.TodoUIResource;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.ui.common.ActivityStartSupport;
import com.nhn.android.calendar.ui.main.day.BaseDayPageFragment;
import com.nhn.android.calendar.ui.main.day.DayNestedScrollView;
import com.nhn.android.calendar.ui.schedule.UIEventResource;
import com.nhn.android.calendar.ui.setting.SettingEvents;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class TimeViewPageFragment extends BaseDayPageFragment implements OnItemClickListener {

    public static TimeViewPageFragment newInstance(int adapterPosition) {
        TimeViewPageFragment fragment = new TimeViewPageFragment();
        fragment.setArguments(BaseDayPageFragment.newArguments(adapterPosition));
        return fragment;
    }

    private void onHourClicked(int hour) {
        Nds.sendEvent(NdsEvents.Screen.EVENT_TIME_VIEW, NdsEvents.Category.VIEW, NdsEvents.Action.ADD_EMPTY);
        // The time is passed as hour + ":0", for example "9:0" for hour 9, with the page's
        // datetime formatted as an ISO date.
        ActivityStartSupport.openWriteEventAt(this, datetime.formatIsoDate(), hour + ":0");
    }

    @BindView(R.id.scroll_view)
    TimeScrollView scrollView;

    @BindView(R.id.time_all_day_view)
    TimeAllDayView allDayView;

    private void updateAllDayOffset(ArrayList<UIEventResource> allDayEvents) {

        // Null before binding and after unbind.
        if (allDayView == null) {
            return;
        }

        int height = allDayView.calculateHeight(allDayEvents);

        // The cast requires the scroll view to sit in a FrameLayout; its top margin becomes the
        // all-day strip's height, pushing the grid below the strip.
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) scrollView.getLayoutParams();
        params.topMargin = height;
        scrollView.setLayoutParams(params);
    }

    private void applyTimeUiModel(TimeUiModel uiModel) throws Exception {

        // A callback arriving while the views are unbound returns without doing anything.
        if (allDayView == null || scrollView == null) {
            return;
        }

        ArrayList<UIEventResource> allDayEvents = uiModel.getAllDayEvents();

        updateAllDayOffset(allDayEvents);

        allDayView.setItems(allDayEvents);
        scrollView.setItemAndNotifyDataSetChanged(uiModel.getTimedEvents());
        // Scrolls to the current clock hour each time data is applied, regardless of the page's
        // date.
        scrollView.scrollToHour(Datetime.current().getHour());
    }

    @Override
    protected void onEventsLoaded(List<UIEventResource> resources) {
        // presenter4 builds a TimeUiModel from the loaded events and passes it to
        // applyTimeUiModel.
        presenter4.createTimeUiModel(resources, TimeViewPageFragment.this::applyTimeUiModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts the whole fragment lifetime, which can outlive the view, so
        // subscribers must check for null views.
        EventBusProvider.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.day_time_line_page_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusProvider.unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindButterKnife(this, view);
        // The grid is built for the full screen width before the date and the listeners are set.
        scrollView.getTimeView().getCoordinate().setWidthAndBuild(DisplayUtils.getScreenWidth());
        scrollView.setDate(datetime);
        scrollView.setOnItemClickListener(this);
        scrollView.setOnHourClickListener((hour)-> this.onHourClicked(hour));
        allDayView.setOnItemClickListener(this);
        setupNestedScroll();
    }

    private void setupNestedScroll() {

        // Returns without doing anything while the fragment is detached.
        if (getActivity() == null) {
            return;
        }

        DayNestedScrollView v = (DayNestedScrollView) getActivity().findViewById(R.id.dayCalendarContainer);
        // The child views can switch vertical scrolling of the activity's day container on or off.
        scrollView.setNestedScrollListener(v::setCanScrollVertically);
        allDayView.setNestedScrollListener(v::setCanScrollVertically);
    }

    @Override
    public void onTodoCheckChanged(UIEventResource resource, boolean isCheck) {
        // Only to-do items are toggled and logged; other resource types are ignored.
        if (resource instanceof TodoUIResource) {
            presenter4.toggleTodo((TodoUIResource) resource);
            Nds.sendEvent(NdsEvents.Screen.EVENT_TIME_VIEW,
                    NdsEvents.Category.VIEW_ALL_DAY,
                    isCheck ? NdsEvents.Action.TASK_CHECK : NdsEvents.Action.TASK_UNCHECK);
        }
    }

    @Override
    public void onItemClick(UIEventResource resource) {
        ActivityStartSupport.openEventForResource(this, resource);
    }

    @Subscribe
    public void onUiRefreshEvent(CalendarEvents.UiRefreshEvent event) {
        startLoading();
    }

    @Subscribe
    public void onSyncEnd(CalendarEvents.SyncEnd e) {
        startLoading();
    }

    @Subscribe
    public void onTimeViewDisplayTimeChanged(SettingEvents.TimeViewDisplayTimeChanged event) {
        // The bus can deliver this after the view has been destroyed.
        if (scrollView == null) {
            return;
        }
        scrollView.refresh();
    }

}
