/*
 * Shows one page per supported day in a ViewPager and keeps the day header, background colors and
 * the app-wide selected date in step with the visible page; DayViewPresenter converts page
 * positions to dates. The start date and the list-or-timeline type come from the arguments written
 * by newInstance, and onCreate reads them before onViewCreated builds the pager, so setupPager can
 * jump to the start page. Bus events from date pickers, the month view, the today button and
 * settings move the pager or rebind the header. Page changes come back through onPageSelected,
 * which the generated view binding wires up. The fragment stays on the bus from onCreate until
 * onDestroy, so handlers can run while views are unbound, and most of them check for null views
 * first.
 */
package com.nhn.android.calendar.ui.main.day;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnPageChange;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarEvents;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.util.ViewUtils;
import com.nhn.android.calendar.ui.base.BaseFragment;
import com.nhn.android.calendar.ui.main.MainNdsScreen;
import com.nhn.android.calendar.ui.main.day.time.TimeViewPageFragment;
import com.nhn.android.calendar.ui.main.drawer.HolidayOrLunarDateVisibleChanged;
import com.nhn.android.calendar.ui.main.dual.DualViewType;
import com.nhn.android.calendar.ui.main.dual.event.DualViewEvent;
import com.nhn.android.calendar.ui.main.event.TodayClickEvent;
import com.nhn.android.calendar.ui.main.month.event.MonthViewEvent;
import com.nhn.android.calendar.ui.picker.DatePickerDialogSupport;
import com.nhn.android.calendar.ui.setting.SettingEvents;
import com.squareup.otto.Subscribe;

public class DayViewFragment extends BaseFragment {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String START_DATE_MILLS_KEY = "startDateMills";
    private static final String DAY_VIEW_TYPE_KEY = "dayViewType";

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.day_view_header)
    DayHeaderView dayHeaderView;

    @BindColor(R.color.theme_background)
    int dayBackgroundColor;

    @BindColor(R.color.theme_cal_sub)
    int dayBackgroundSubColor;

    @BindDimen(R.dimen.day_header_height)
    int dayHeaderHeight;

    /**
     * Handed to the base class in onCreate; all settings reads and date/position conversions in
     * this fragment go through it.
     */
    private DayViewPresenter presenter = new DayViewPresenter();

    private View contentView;
    private Datetime startDate;
    private DayViewType viewType;
    /**
     * Page index last reported as selected. sendSwipeEvent compares against it to tell the swipe
     * direction, so it is updated only after that comparison.
     */
    private int currentPosition;
    // Set while the pager is moved from a month selection so the page change is not propagated again
    private boolean skipPageCallback;

    /**
     * Builds each day page from its position. The page count is fixed when setupPager creates the
     * adapter. viewType is only assigned in onCreate, so every page of one fragment instance is of
     * the same type.
     */
    private final class PagerAdapter extends FragmentStatePagerAdapter {
        private final int pageCount;

        PagerAdapter(FragmentManager fragmentManager, int pageCount) {
            super(fragmentManager);
            this.pageCount = pageCount;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public Fragment getItem(int position) {
            if (viewType == DayViewType.DAY_LIST) {
                return DayPageFragment.newInstance(position);
            } else {
                return TimeViewPageFragment.newInstance(position);
            }
        }
    }

    private void resetDayHeader() {
        dayHeaderView.initViews();
    }

    /**
     * True when moving to a lower index, for example from 10 to 9.
     */
    private boolean isPositionBefore(int newPosition) {
        return currentPosition > newPosition;
    }

    public static DayViewFragment newInstance(Datetime startDate, DayViewType dayViewType) {
        DayViewFragment fragment = new DayViewFragment();
        Bundle args = new Bundle();
        args.putLong(START_DATE_MILLS_KEY, startDate.getMillis());
        args.putString(DAY_VIEW_TYPE_KEY, dayViewType.getValue());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Logs only when the position actually changed and the month-only dual layout is not showing.
     * A move to a lower index, such as 10 to 9, is logged as SWIPE_LEFT; a move to a higher index
     * is logged as SWIPE_RIGHT.
     */
    private void sendSwipeEvent(int newPosition) {
        if (currentPosition != newPosition && presenter.getDualViewType() != DualViewType.MONTH) {
            if (isPositionBefore(newPosition)) {
                Nds.sendEvent(MainNdsScreen.getDualOrDayScreen(), NdsEvents.Category.VIEW, NdsEvents.Action.SWIPE_LEFT);
            } else {
                Nds.sendEvent(MainNdsScreen.getDualOrDayScreen(), NdsEvents.Category.VIEW, NdsEvents.Action.SWIPE_RIGHT);
            }
        }
    }

    /**
     * Uses the sub color in the DUAL layout and the normal theme background otherwise. Returns
     * early when a bus event arrives while views are unbound, because unbind clears the pager and
     * header fields.
     */
    private void updateBackgroundColor(DualViewType dualViewType) {
        if (dayHeaderView == null || viewPager == null || contentView == null) {
            return;
        }
        dayHeaderView.updateBackground();

        viewPager.setBackgroundColor(dualViewType == DualViewType.DUAL ? dayBackgroundSubColor : dayBackgroundColor);
        contentView.setBackgroundColor(dualViewType == DualViewType.DUAL ? dayBackgroundSubColor : dayBackgroundColor);
    }

    /**
     * Looks up the scroll container in the hosting activity's layout, so it does nothing while the
     * fragment is detached. Nested scrolling is turned off when isNestedScrollDisabled reports the
     * setting it reads is on.
     */
    private void updateNestedScrolling() {
        if (getActivity() != null) {
            ((DayNestedScrollView) getActivity().findViewById(R.id.dayCalendarContainer))
                    .setNestedScrollingEnabled(!presenter.isNestedScrollDisabled());
        }
    }

    /**
     * currentPosition is assigned before the jump. If ViewPager then reports the initial page
     * through onPageSelected, sendSwipeEvent sees no change and logs no swipe.
     */
    private void setupPager() {
        int dayCount = presenter.getPageCount();
        viewPager.setAdapter(new PagerAdapter(getChildFragmentManager(), dayCount));
        currentPosition = presenter.getPositionOf(startDate);

        viewPager.setCurrentItem(currentPosition);
    }

    /**
     * In timeline view the pager's content is moved down by one header height.
     */
    private void applyHeaderOffset() {
        if (presenter.isTimeLineView()) {
            ViewUtils.setPaddingTop(viewPager, dayHeaderHeight);
        }
    }

    /**
     * Reads the dual layout type straight from the app settings, the same value the presenter
     * returns, and picks the pager color the same way updateBackgroundColor does.
     */
    private void initBackground() {
        boolean isDualView = AppComponents.getSettings().getDualViewType() == DualViewType.DUAL;
        viewPager.setBackgroundColor(isDualView ? dayBackgroundSubColor : dayBackgroundColor);
        applyHeaderOffset();
    }

    /**
     * Rebinds only the weather for the page currently shown; runs after UI refresh and
     * weather-update events.
     */
    private void refreshCurrentDate() {
        if (viewPager == null) {
            return;
        }

        Datetime currentDatetime = presenter.getDateAt(viewPager.getCurrentItem());
        dayHeaderView.bindWeather(currentDatetime);
    }

    /**
     * Rebinds the whole header for the visible page with fresh settings values, since the holiday
     * and lunar flags it passes may have just changed.
     */
    @Subscribe
    public void onHolidayOrLunarDateVisibleChanged(HolidayOrLunarDateVisibleChanged event) {
        if (viewPager == null || dayHeaderView == null) {
            return;
        }
        Datetime currentDate = presenter.getDateAt(viewPager.getCurrentItem());

        dayHeaderView.bind(currentDate,
                presenter.isHolidayDateVisible(),
                presenter.isDayHeaderShown(),
                presenter.isNestedScrollDisabled(),
                presenter.getDualViewType());
    }

    /**
     * Jumps without animation. ViewPager skips the page-change callback when the target is already
     * the current page.
     */
    protected void scrollToDate(Datetime datetime) {
        if (viewPager != null) {
            viewPager.setCurrentItem(presenter.getPositionOf(datetime), false);
        }
    }

    @Subscribe
    public void onDateSelected(DatePickerDialogSupport.DateSelectedEvent event) {
        scrollToDate(event.getDatetime());
    }

    /**
     * The flag stops onPageSelected from calling presenter.selectDate for this jump;
     * selectDateFromMonth stores and announces the date instead. The flag is cleared again here
     * because no page callback runs when the pager is already on that date.
     */
    @Subscribe
    public void onMonthDateSelected(MonthViewEvent.DateSelectedEvent event) {
        skipPageCallback = true;
        scrollToDate(event.getDatetime());
        presenter.updateTodayButton();
        presenter.selectDateFromMonth(event.getDatetime());
        skipPageCallback = false;
    }

    @Subscribe
    public void onMonthSelectedDateChanged(MonthViewEvent.SelectedDateChangedEvent event) {
        scrollToDate(event.getDatetime());
    }

    /**
     * Ignored while the header is unbound. The divider argument is true for every layout except
     * MONTH, and the colors are reapplied for the new layout.
     */
    @Subscribe
    public void onDualViewTypeChanged(DualViewEvent.DualViewTypeChanged event) {
        if (dayHeaderView != null) {
            DualViewType dualViewType = event.getDualViewType();
            dayHeaderView.updateAffordanceBar(dualViewType);
            dayHeaderView.setDividerAlpha(dualViewType != DualViewType.MONTH);
            updateBackgroundColor(dualViewType);
        }
    }

    /**
     * The large date needs the event's flag, a non-timeline view and
     * presenter.isLunarDateVisible(). The event's extra-info flag gates the lunar and weather
     * lines. Scroll values reach the header only while nested scrolling is enabled, matching
     * updateNestedScrolling.
     */
    @Subscribe
    public void onHeaderViewChange(DayViewEvent.HeaderViewChangeEvent event) {
        if (dayHeaderView == null) {
            return;
        }

        dayHeaderView.setLargeDateVisible(event.isLargeDateVisible()
                && !presenter.isTimeLineView()
                && presenter.isLunarDateVisible());
        dayHeaderView.setLunarVisible(presenter.isHolidayDateVisible() && event.isExtraInfoVisible(),
                presenter.isDayHeaderShown() && event.isExtraInfoVisible());
        dayHeaderView.setWeatherVisible(presenter.isWeatherVisible() && event.isExtraInfoVisible());

        if (!presenter.isNestedScrollDisabled()) {
            dayHeaderView.onScrolled(event.getScrollOffset(), event.getScrollDelta(), event.getScrollRange());
        }
    }

    @Subscribe
    public void onOrientationChanged(SettingEvents.OrientationChangedEvent event) {
        if (dayHeaderView == null) {
            return;
        }
        dayHeaderView.updateAffordanceBar(presenter.getDualViewType());
    }

    @Subscribe
    public void onUiRefresh(CalendarEvents.UiRefreshEvent event) {
        refreshCurrentDate();
    }

    /**
     * Animates to today's page; the resulting onPageSelected stores and announces the date and
     * logs the swipe.
     */
    @Subscribe
    public void onTodayClick(TodayClickEvent event) {
        if (viewPager != null) {
            viewPager.setCurrentItem(presenter.getTodayPosition(), true);
        }
    }

    /**
     * Registering on the bus here rather than in onViewCreated means handlers may fire before
     * views exist. startDate and viewType are read here so they are ready before setupPager and
     * the adapter use them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setPresenter(presenter);
        EventBusProvider.register(this);

        startDate = new Datetime(getFragmentArgs().getLong(START_DATE_MILLS_KEY));
        viewType = DayViewType.get(getFragmentArgs().getString(DAY_VIEW_TYPE_KEY));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.day_view_fragment, container, false);
    }

    /**
     * Unregisters before the base class tears down, so no further bus events are delivered.
     */
    @Override
    public void onDestroy() {
        EventBusProvider.unregister(this);
        super.onDestroy();
    }

    /**
     * The order of steps matters. The header and colors are updated first, and the date is
     * propagated unless a month selection set skipPageCallback. sendSwipeEvent still compares
     * against the old currentPosition; only after that are the flag cleared and the new position
     * stored. Example: on page 10, selecting page 11 logs SWIPE_RIGHT and sets currentPosition to
     * 11.
     */
    @OnPageChange(value = R.id.view_pager, callback = OnPageChange.Callback.PAGE_SELECTED)
    public void onPageSelected(int position) {
        Datetime current = presenter.getDateAt(position);

        dayHeaderView.bind(current, presenter.isHolidayDateVisible(),
                presenter.isDayHeaderShown(),
                presenter.isNestedScrollDisabled(),
                presenter.getDualViewType());

        updateBackgroundColor(presenter.getDualViewType());

        if (!skipPageCallback) {
            presenter.selectDate(current);
        }
        sendSwipeEvent(position);
        skipPageCallback = false;
        currentPosition = position;
    }

    /**
     * bindButterKnife fills the view and resource fields that every following step uses, and
     * setupPager relies on startDate from onCreate.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentView = view;
        bindButterKnife(this, view);

        resetDayHeader();
        updateNestedScrolling();
        setupPager();
        initBackground();
    }

    @Subscribe
    public void onWeatherUpdated(CalendarEvents.WeatherUpdateCompleted event) {
        refreshCurrentDate();
    }

}
