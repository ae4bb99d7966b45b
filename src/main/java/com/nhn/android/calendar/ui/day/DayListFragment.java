/*
 * Shows the schedule list for one selected day, with a header (lunar date, day label, weather) and
 * a week strip, and lets the user move by day, by week, to a picked date or to today. Each of the
 * list, header and week strip exists twice; layoutPages swaps which one of each pair is active,
 * and animateSlide slides the inactive ones out while the active ones slide in. Every move writes
 * the date to the shared SelectedDateHolder and then runs showDate, which requests schedules, lays
 * out the pages and filters the cached schedules of the week into the active list's adapter.
 * onCreate must run before onCreateView, because showDate calls the activity callbacks that
 * onCreate assigns.
 */
package com.nhn.android.calendar.ui.day;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nhn.android.calendar.MainActivity;
import com.nhn.android.calendar.Navigator;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.SelectedDateHolder;
import com.nhn.android.calendar.common.type.ViewType;
import com.nhn.android.calendar.data.access.AppSettings;
import com.nhn.android.calendar.data.access.dayinfo.DayInfoProvider;
import com.nhn.android.calendar.model.DayInfo;
import com.nhn.android.calendar.model.type.EntryType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.date.CalendarDate;
import com.nhn.android.calendar.support.listener.ChangeListener;
import com.nhn.android.calendar.support.schedule.ScheduleManager;
import com.nhn.android.calendar.support.sync.SyncManager;
import com.nhn.android.calendar.support.sync.WeatherInfo;
import com.nhn.android.calendar.support.util.DensityUtils;
import com.nhn.android.calendar.ui.MainContentView;
import com.nhn.android.calendar.ui.base.BaseFragment;
import com.nhn.android.calendar.ui.callback.DayViewCallback;
import com.nhn.android.calendar.ui.callback.MainViewChanger;
import com.nhn.android.calendar.ui.callback.ScheduleChangeListener;
import com.nhn.android.calendar.ui.control.BounceListView;
import com.nhn.android.calendar.ui.control.FloatingButtonTouchListener;
import com.nhn.android.calendar.ui.month.control.WeekdayTitleView;
import com.nhn.android.calendar.ui.picker.DayPickerValue;
import com.nhn.android.calendar.ui.picker.MonthPickerValue;
import com.nhn.android.calendar.ui.picker.PickerChangeListener;
import com.nhn.android.calendar.ui.picker.PickerValue;
import com.nhn.android.calendar.ui.schedule.ScheduleItem;
import com.nhn.android.calendar.ui.util.ScheduleDetailLauncher;
import com.nhn.android.calendar.ui.util.ToastHelper;
import com.nhn.pwe.android.common.stats.PWENclicksManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DayListFragment extends BaseFragment implements View.OnClickListener, MainContentView,
        ScheduleChangeListener, PickerChangeListener {

    public static final String TAG = "daylistfragment";
    /**
     * Bundle key under which newInstance stores the start-of-day millis that onCreateView reads
     * back.
     */
    private static final String DAY_ARG_KEY = "day";

    /**
     * Length of the open animation in animateTransition; it is set on the whole AnimatorSet, so it
     * applies to every animator in it.
     */
    private static final long SLOW_DURATION = 400;
    private static final long MEDIUM_DURATION = 200;

    /**
     * SLIDE_DURATION times the day and week slides in animateSlide; FADE_DURATION times the
     * closing move in animateClose.
     */
    private static final long SLIDE_DURATION = 300;
    private static final long FADE_DURATION = 150;
    private static final long HIDE_DELAY = 120;

    /**
     * Distance in pixels that either axis must reach for isSwipeEnough to return true.
     */
    private static final int MIN_SWIPE_PX = 15;
    /**
     * Pixel size of 0.8 dp, computed once when the class is loaded.
     */
    static final float SWIPE_THRESHOLD_DP = DensityUtils.dpToPx(0.8f);

    /**
     * Each view type below comes in a first/second pair; the active* fields point at whichever one
     * of each pair is on screen, and the other one is what getHiddenViews returns.
     */
    @BindView(R.id.day_list_view_first)
    BounceListView firstDayListView;

    @BindView(R.id.day_list_view_second)
    BounceListView secondDayListView;

    @BindView(R.id.day_header_view_first)
    View firstDayHeaderView;

    @BindView(R.id.day_header_view_second)
    View secondDayHeaderView;

    @BindView(R.id.week_simple_title_first)
    WeekSimpleView firstWeekSimpleView;

    @BindView(R.id.week_simple_title_second)
    WeekSimpleView secondWeekSimpleView;

    @BindView(R.id.weekday_title)
    WeekdayTitleView weekDayTitleView;

    @BindView(R.id.week_time_back)
    View backgroundView;

    @BindView(R.id.day_today_button)
    View todayButton;

    /**
     * Null until the first layoutPages call, which assigns all three; the swap tests in
     * layoutPages pick the second view of each pair on that first call.
     */
    BounceListView activeListView;
    WeekSimpleView activeWeekView;
    private View activeHeaderView;

    /**
     * Always the start of the day, since showDate stores it through toStartOfDay; getDateForPage,
     * updateWeather and applySchedules all read it.
     */
    CalendarDate selectedDate;

    /**
     * Holds the most recently started animation; onClick ignores the today button while it is
     * running.
     */
    AnimatorSet animatorSet;

    boolean hasPendingRefresh = false;
    /**
     * Read from the day header setting in onCreateView; it controls header visibility, the list
     * top margin, and whether headers take part in slides and the open animation.
     */
    private boolean showSecondaryHeader = true;

    float touchOffsetX;
    /**
     * startFromMonth and startAtFirst are filled from the fragment arguments in restoreState.
     */
    boolean isDragging, startFromMonth, startAtFirst, isTouchActive, isFlinging;
    long lastTouchTime;
    VelocityTracker velocityTracker;

    /**
     * Both are the host activity, cast in onCreate; an activity that does not implement both
     * interfaces makes that cast throw ClassCastException.
     */
    DayViewCallback dayViewCallback;
    MainViewChanger mainViewChanger;

    /**
     * Registered in onActivityCreated and unregistered in onViewDestroyed.
     */
    private BroadcastReceiver dateChangeReceiver = new DateChangeReceiver(this);

    ChangeListener dayChangeListener = new DayChangeListener(this);
    ChangeListener weekChangeListener = new WeekChangeListener(this);

    /**
     * A no-argument Handler posts to the looper of the thread that creates the fragment; onStop
     * removes startScrollRunnable from it so the post cannot run after the fragment stops.
     */
    private final Handler handler = new Handler();

    private final Runnable startScrollRunnable = new StartScrollRunnable(this);

    private AdapterView.OnItemClickListener itemClickListener = new ScheduleItemClickListener(this);

    private View.OnTouchListener weekTouchListener = new WeekTouchListener(this);

    private View.OnTouchListener listTouchListener = new ListTouchListener(this);


    /**
     * Reposted by scheduleRefresh one minute after each schedule update.
     */
    private Runnable refreshRunnable = new RefreshRunnable(this);

    float touchStartX;


    /**
     * ALL swaps the list, header and week strip; ONLY_DAY swaps the list and header and keeps the
     * week strip; ONLY_WEEK swaps the list and header pointers without moving them and also swaps
     * the week strip.
     */
    private enum ScrollMode {
        ALL,
        ONLY_DAY,
        ONLY_WEEK
    }

    /**
     * The dp height depends on whether the day header is shown; it is used both as the list top
     * margin and as the end y of the list in the open animation.
     */
    private float getHeaderTopMargin() {
        return DensityUtils.dpToPx(showSecondaryHeader ? 88.67f : 58.97f);
    }

    /**
     * getHiddenViews(true) and getHiddenViews(false) overlap in the inactive list and header,
     * which are only set visible twice; the merged result makes every inactive view, week strip
     * included, visible before the host is told the day view is shown.
     */
    final void showDayViews() {
        ArrayList<View> views = getHiddenViews(true);
        if (views == null) {
            return;
        }
        views.addAll(getHiddenViews(false));
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
        activeWeekView.setBackgroundColor(-7649060);
        weekDayTitleView.setBackgroundColor(-7649060);

        dayViewCallback.onDayViewShown();
    }

    /**
     * A new AppSettings is read on each call, so a changed first-day setting takes effect on the
     * next move; the value is compared with Calendar.SUNDAY and Calendar.MONDAY.
     */
    private int getFirstDayOfWeek() {
        AppSettings appSettings = new AppSettings();
        return appSettings.getFirstDayOfWeek();
    }

    /**
     * Works on activeHeaderView, so it has to run after layoutPages has swapped in the new header;
     * the temperature text reads like "3/11'C" for a minimum of 3 and a maximum of 11.
     */
    final void updateWeather() {
        WeatherInfo weather = SyncManager.getInstance().getWeather(selectedDate);
        TextView temperatureView = (TextView) activeHeaderView.findViewById(R.id.day_temperature_view);
        ImageView weatherView = (ImageView) activeHeaderView.findViewById(R.id.day_weather_view);

        if (weather == null) {
            temperatureView.setVisibility(View.GONE);
            weatherView.setVisibility(View.GONE);
        } else {
            temperatureView.setVisibility(View.VISIBLE);
            temperatureView.setText(weather.minTemperature + "/" + weather.maxTemperature + "'C");

            CalendarDate today = new CalendarDate();

            // the night icon is used only for today before 6 or from 18 o'clock
            int iconId;
            // For example, with today selected at 20:00 the night icon is chosen, at 09:00 the day
            // icon; any other selected date always takes the day icon.
            if (!selectedDate.isSameDay(today, true) || (today.getHourOfDay() >= 6 && today.getHourOfDay() < 18)) {
                iconId = weather.dayIconResId;
            } else {
                iconId = weather.nightIconResId;
            }

            // A resource id of 0 means no icon, so the image view is hidden instead of showing an
            // empty image.
            if (iconId != 0) {
                weatherView.setVisibility(View.VISIBLE);
                weatherView.setImageResource(iconId);
            } else {
                weatherView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Nulling the field after recycle keeps a recycled tracker from being reused and makes
     * repeated calls do nothing.
     */
    final void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void invalidateWeekView() {
        activeWeekView.invalidate();
    }

    /**
     * Runs from onViewDestroyed. Each view moves to a y equal to the list height plus its own top
     * margin plus the list top margin, halved with integer division; for a 1000 px list with an 88
     * px margin and a title view with margin 0, that is (1000 + 0 + 88) / 2 = 544.
     */
    private void animateClose() {
        View[] views = {weekDayTitleView, activeWeekView, activeHeaderView, activeListView};
        ArrayList<Animator> animators = new ArrayList<Animator>();
        FrameLayout.LayoutParams listParams = (FrameLayout.LayoutParams) activeListView.getLayoutParams();
        for (View v : views) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();
            ValueAnimator anim = ObjectAnimator.ofFloat(v, "y", (activeListView.getHeight() + params.topMargin + listParams.topMargin) / 2);
            anim.setDuration(FADE_DURATION);
            animators.add(anim);
        }

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) backgroundView.getLayoutParams();
        // The background slides upward by its own layout height, the reverse of its move in
        // animateTransition.
        ValueAnimator anim = ObjectAnimator.ofFloat(backgroundView, "y", 0, -1 * params.height);
        anim.setDuration(FADE_DURATION);
        animators.add(anim);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.addListener(new CloseAnimatorListener(this));
        animatorSet.start();
    }

    /**
     * Unlike showDayViews, the merged list here is used without a null check.
     */
    final void hideDayViews() {
        ArrayList<View> views = getHiddenViews(true);
        views.addAll(getHiddenViews(false));
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    final void notifyDayViewSelected() {
        mainViewChanger.requestMainView(ViewType.DAY);
    }

    /**
     * Returns the start of the first day of the week holding selectedDate; the result is the key
     * of the schedule map in applySchedules and the first date of the week strip. When the time
     * zone ID is Asia/Seoul and the date lies inside the CalendarDate boundary range for the
     * configured first day, the Sunday case returns the boundary start itself and the Monday case
     * returns day 1 of the Monday week.
     */
    private CalendarDate getDateForPage(int firstDayOfWeek) {
        CalendarDate prevDate = selectedDate.copy();
        if (firstDayOfWeek == Calendar.SUNDAY
                && TextUtils.equals(prevDate.getCalendar().getTimeZone().getID(), "Asia/Seoul")
                && prevDate.isOnOrAfter(CalendarDate.getSundayWeekBoundaryStart())
                && prevDate.isOnOrBefore(CalendarDate.getSundayWeekBoundaryEnd())) {
            return CalendarDate.getSundayWeekBoundaryStart().toStartOfDay();
        } else if (firstDayOfWeek == Calendar.MONDAY
                && TextUtils.equals(prevDate.getCalendar().getTimeZone().getID(), "Asia/Seoul")
                && prevDate.isOnOrAfter(CalendarDate.getMondayWeekBoundaryStart())
                && prevDate.isOnOrBefore(CalendarDate.getMondayWeekBoundaryEnd())) {
            return prevDate.getDayOfMondayWeek(1).toStartOfDay();
        }

        return (firstDayOfWeek == Calendar.SUNDAY ? prevDate.getDayOfSundayWeek(1) : prevDate.getDayOfMondayWeek(1)).toStartOfDay();
    }

    /**
     * Only the start-of-day millis are stored; the startFromMonth and startAtFirst keys are left
     * out, so restoreState reads false for both because Bundle.getBoolean returns false for a
     * missing key.
     */
    public static DayListFragment newInstance(CalendarDate calendarDate) {
        DayListFragment fragment = new DayListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(DAY_ARG_KEY, calendarDate.toStartOfDay().getTimeInMillis());
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Views are hidden only when the fragment starts from the month view and is not shown first;
     * startScrollRunnable is posted in either case.
     */
    private void restoreState(View view, Bundle args) {
        startFromMonth = (args != null) ? args.getBoolean("startFromMonth") : false;
        startAtFirst = (args != null) ? args.getBoolean("startAtFirst") : false;
        boolean showAtSecond = !startAtFirst;

        if (startFromMonth && showAtSecond) {
            hideForStartFromMonth();
        }

        handler.postDelayed(startScrollRunnable, MIN_SWIPE_PX);
    }

    /**
     * getView is null before onCreateView returns and after the view is destroyed; in those cases
     * the call does nothing, which is why onCreateView uses the overload that takes the view.
     */
    private void showDate(CalendarDate calendarDate, ScrollMode mode) {
        View view = getView();
        if (view == null) {
            return;
        }
        showDate(calendarDate, mode, view);
    }

    /**
     * selectedDate has to be set first, because getDateForPage, layoutPages and updateWeather read
     * it; layoutPages has to come before applySchedules so that the filtered items land in the
     * newly activated list.
     */
    private void showDate(CalendarDate calendarDate, ScrollMode mode, View view) {
        selectedDate = calendarDate.toStartOfDay();
        dayViewCallback.setTitles((String) null, (String) null);

        CalendarDate firstDay = getDateForPage(getFirstDayOfWeek());
        loadSchedules(firstDay);
        layoutPages(mode, view, firstDay);
        applySchedules(firstDay);
    }

    private void layoutPages(ScrollMode mode, View view, CalendarDate firstDay) {
        int width = view.getWidth();

        // Every ScrollMode value passes this test, so the list and header pointers are swapped in
        // every mode; only their x placement depends on the mode.
        if (mode == ScrollMode.ALL || mode == ScrollMode.ONLY_DAY || mode == ScrollMode.ONLY_WEEK) {
            // hide the previous view
            if (activeListView != null && mode != ScrollMode.ONLY_WEEK) {
                activeListView.setX(width);
            }

            // activate the next view
            activeListView = (activeListView == secondDayListView) ? firstDayListView : secondDayListView;
            // The new page starts as empty; applySchedules clears this flag when at least one
            // schedule is left for the day.
            activeListView.setEmpty(true);
            if (mode != ScrollMode.ONLY_WEEK) {
                activeListView.setX(0);
            }

            // hide the previous view
            if (activeHeaderView != null && mode != ScrollMode.ONLY_WEEK) {
                activeHeaderView.setX(width);
            }

            activeHeaderView = (activeHeaderView == secondDayHeaderView) ? firstDayHeaderView : secondDayHeaderView;
            if (mode != ScrollMode.ONLY_WEEK) {
                activeHeaderView.setX(0);
            }

            DayInfo dayInfo = DayInfoProvider.getDayInfo(selectedDate);
            TextView lunarView = (TextView) activeHeaderView.findViewById(R.id.day_lunar_view);
            // The lunar text is only written when the header setting is on; with a day label, the
            // label follows the lunar text after two spaces.
            if (SettingPreferences.isEnabled(AppSettings.DAY_HEADER_SETTING)) {
                lunarView.setText(TextUtils.isEmpty(dayInfo.label) ? selectedDate.toLunarDate().toDisplayText() : selectedDate.toLunarDate().toDisplayText() + "  " + dayInfo.label);
            }
            updateWeather();

            // Each list gets its footer and adapter only once. The footer is added before
            // setAdapter, which older ListView versions need, and it makes getAdapter return a
            // HeaderViewListAdapter that scheduleRefresh and applySchedules unwrap.
            if (activeListView.getAdapter() == null) {
                View footerView = LayoutInflater
                        .from(getActivity())
                        .inflate(R.layout.day_list_footer, null);
                View footerLayoutView = footerView.findViewById(R.id.day_list_footer_layout);
                footerLayoutView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // A footer click reaches onClick, which opens the schedule write screen when
                // checkMoveAllowed passes.
                footerLayoutView.setOnClickListener(this);
                activeListView.addFooterView(footerLayoutView, null, true);
                activeListView.setFooterDividersEnabled(false);

                ArrayList<ScheduleItem> scheduleItems = new ArrayList<ScheduleItem>();
                activeListView.setAdapter(new ScheduleListAdapter(getActivity(), scheduleItems));

            }

            activeListView.setOnTouchListener(listTouchListener);
            activeListView.setOnItemClickListener(itemClickListener);
            // Only the active list is offered to accessibility services; the other list and its
            // descendants are hidden from them.
            ViewCompat.setImportantForAccessibility(activeListView, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
            ViewCompat.setImportantForAccessibility(
                    (activeListView == secondDayListView ? firstDayListView : secondDayListView),
                    ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }

        // For ONLY_DAY the week strip is not swapped, so the setDates call below only moves the
        // selection inside the strip already on screen.
        if (mode == ScrollMode.ALL || mode == ScrollMode.ONLY_WEEK) {
            if (activeWeekView != null) {
                activeWeekView.setX(width);
            }

            activeWeekView = (activeWeekView == secondWeekSimpleView) ? firstWeekSimpleView : secondWeekSimpleView;
            activeWeekView.setX(0);
            activeWeekView.setOnTouchListener(weekTouchListener);
        }

        activeWeekView.setDates(firstDay, selectedDate);
    }

    private void showEventDialog(ScheduleItem scheduleItem) {
        ScheduleDetailLauncher.open(getActivity(), scheduleItem, scheduleItem.getEvent().getId());
    }

    /**
     * The move starts from the holder's date, not from selectedDate. A day move that leaves the
     * shown week becomes a week move: with a week from Sun 3 to Sat 9 and Sat 9 selected, moving
     * one day forward gives Sun 10, which is after the last day, so the week strip slides too.
     * Results at or past the min and max dates are clamped to one day inside them; several of
     * these cases store the clamped date and show a toast, then return without redrawing.
     */
    private void moveDate(boolean toNext, boolean isDayMoving) {
        CalendarDate defaultDate = SelectedDateHolder.getInstance().getSelectedDate();
        int direction = toNext ? 1 : -1;
        int count = isDayMoving ? direction : direction * 7;
        int firstDayOfWeek = getFirstDayOfWeek();
        CalendarDate firstDateOfWeek = getDateForPage(firstDayOfWeek);
        CalendarDate lastDateOfWeek = firstDateOfWeek.addDays(6);
        CalendarDate movedDate = defaultDate.addDays(count);
        // leaving the shown week turns a day move into a week move
        if (movedDate.isBeforeDay(firstDateOfWeek, true) || movedDate.isAfterDay(lastDateOfWeek, true)) {
            isDayMoving = false;
        }
        ScrollMode scrollMode = isDayMoving ? ScrollMode.ONLY_DAY : ScrollMode.ONLY_WEEK;

        CalendarDate minDate = CalendarDate.getMinDate();
        CalendarDate maxDate = CalendarDate.getMaxDate();
        // For a week move that lands exactly on the min date, a Sunday-start week goes on to show
        // the min date plus one, while a Monday-start week stops with a toast.
        if (scrollMode == ScrollMode.ONLY_WEEK) {
            if (movedDate.isSameDay(minDate, true)) {
                movedDate = minDate.copy().addDays(1);
                if (firstDayOfWeek == Calendar.MONDAY) {
                    SelectedDateHolder.getInstance().setSelectedDate(movedDate);
                    ToastHelper.show(getActivity(), R.string.impossible_view_prev_period, Toast.LENGTH_SHORT);
                    return;
                }
            } else if (movedDate.isBeforeDay(minDate, true)) {
                movedDate = minDate.copy().addDays(1);
                SelectedDateHolder.getInstance().setSelectedDate(movedDate);
                ToastHelper.show(getActivity(), R.string.impossible_view_prev_period, Toast.LENGTH_SHORT);
                return;
            } else if (movedDate.isSameOrAfterDay(maxDate, true)) {
                // At or past the max date, a getDayOfWeek value of at least 3 (Sunday start) or at
                // least 4 (Monday start) stops with a toast; smaller values go on to show the max
                // date minus one.
                if (firstDayOfWeek == Calendar.SUNDAY
                        && movedDate.getDayOfWeek() >= 3
                        ||
                        firstDayOfWeek == Calendar.MONDAY
                                && movedDate.getDayOfWeek() >= 4) {
                    movedDate = maxDate.copy().addDays(-1).toStartOfDay();
                    SelectedDateHolder.getInstance().setSelectedDate(movedDate);
                    ToastHelper.show(getActivity(), R.string.impossible_view_next_period, Toast.LENGTH_SHORT);
                    return;
                }

                movedDate = maxDate.copy().addDays(-1).toStartOfDay();
            }
        }

        if (scrollMode == ScrollMode.ONLY_DAY) {
            if (movedDate.isSameDay(minDate, true)) {
                movedDate = minDate.copy().addDays(1);
                SelectedDateHolder.getInstance().setSelectedDate(movedDate);
                ToastHelper.show(getActivity(), R.string.impossible_view_prev_period, Toast.LENGTH_SHORT);
                return;
            } else if (movedDate.isSameOrAfterDay(maxDate, true)) {
                movedDate = maxDate.copy().addDays(-1).toStartOfDay();
                SelectedDateHolder.getInstance().setSelectedDate(movedDate);
                ToastHelper.show(getActivity(), R.string.impossible_view_next_period, Toast.LENGTH_SHORT);
                return;
            }
        }

        SelectedDateHolder.getInstance().setSelectedDate(movedDate);

        showDate(movedDate, scrollMode);
        // isDayMoving may have been turned off above, so a move that crossed the week edge slides
        // the week strip as well.
        animateSlide(toNext, isDayMoving);
        invalidateWeekView();
    }

    /**
     * The two axes are tested on their own, so dx 10 with dy 16 is enough, and dx 14 with dy 14 is
     * not.
     */
    private boolean isSwipeEnough(float dx, float dy) {
        return dx >= MIN_SWIPE_PX || dy >= MIN_SWIPE_PX;
    }

    /**
     * Page 0 takes the first day of the shown week from getDateForPage, and any other page takes
     * day page + 1 of the same week; for example, page 3 asks for day 4. The page is redrawn in
     * ONLY_DAY mode without a slide animation, and dates at or past either limit are clamped,
     * stored and reported with a toast instead.
     */
    private void moveToPage(int page) {
        int firstDayOfWeek = getFirstDayOfWeek();
        CalendarDate movedDate;
        if (page + 1 == 1) {
            movedDate = getDateForPage(firstDayOfWeek);
        } else {
            movedDate = (firstDayOfWeek == Calendar.SUNDAY ? selectedDate.copy().getDayOfSundayWeek(page + 1) : selectedDate.copy().getDayOfMondayWeek(page + 1));
        }

        CalendarDate minDate = CalendarDate.getMinDate();
        CalendarDate maxDate = CalendarDate.getMaxDate();
        if (movedDate.isSameOrBeforeDay(minDate, true)) {
            movedDate = minDate.addDays(1).toStartOfDay();
            SelectedDateHolder.getInstance().setSelectedDate(movedDate);
            ToastHelper.show(getActivity(), R.string.impossible_view_prev_period, Toast.LENGTH_SHORT);

            return;
        } else if (movedDate.isSameOrAfterDay(maxDate, true)) {
            movedDate = maxDate.addDays(-1).toStartOfDay();
            SelectedDateHolder.getInstance().setSelectedDate(movedDate);

            ToastHelper.show(getActivity(), R.string.impossible_view_next_period, Toast.LENGTH_SHORT);

            return;
        }

        SelectedDateHolder.getInstance().setSelectedDate(movedDate);

        showDate(movedDate, ScrollMode.ONLY_DAY);
        invalidateWeekView();
    }

    /**
     * Invalidates the active list's wrapped adapter, then keeps a single pending refreshRunnable
     * by removing the previous post before scheduling a new one 60,000 ms later. Without a view
     * only the invalidation happens.
     */
    private void scheduleRefresh(View view) {
        if (activeListView != null) {
            ((ScheduleListAdapter)((HeaderViewListAdapter)activeListView.getAdapter()).getWrappedAdapter()).notifyDataSetInvalidated();
        }
        if (view==null) view = getView();
        if (view == null) {
            return;
        }

        view.removeCallbacks(refreshRunnable);
        view.postDelayed(refreshRunnable, 60 * 1000);
    }

    /**
     * With toDay set, the list, header, week strip and weekday title rise from the screen bottom
     * to their margins while the background drops from minus its height to 0; the header animator
     * joins only when showSecondaryHeader is set. Otherwise the inactive views are just made
     * visible.
     */
    private void animateTransition(boolean toDay) {
        if (toDay) {
            animatorSet = new AnimatorSet();
            animatorSet.setDuration(SLOW_DURATION);
            ValueAnimator weekAnimator;
            ValueAnimator dayAnimator = ObjectAnimator.ofFloat(activeListView, "y", DensityUtils.getScreenHeight(), getHeaderTopMargin());

            dayAnimator.setDuration(SLOW_DURATION);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activeHeaderView.getLayoutParams();
            ObjectAnimator summaryAnimator = ObjectAnimator.ofFloat(activeHeaderView, "y", DensityUtils.getScreenHeight(), params.topMargin);

            activeWeekView.setBackgroundColor(9128156);
            params = (FrameLayout.LayoutParams) activeWeekView.getLayoutParams();
            weekAnimator = ObjectAnimator.ofFloat(activeWeekView, "y", DensityUtils.getScreenHeight(), params.topMargin + DensityUtils.dpToPixelSize(1.0f));

            weekDayTitleView.setBackgroundColor(9128156);
            params = (FrameLayout.LayoutParams) weekDayTitleView.getLayoutParams();
            ObjectAnimator headerAnimator = ObjectAnimator.ofFloat(weekDayTitleView, "y", DensityUtils.getScreenHeight(), params.topMargin);

            params = (FrameLayout.LayoutParams) backgroundView.getLayoutParams();
            ObjectAnimator bgAnimator = ObjectAnimator.ofFloat(backgroundView, "y", -1 * params.height, 0);

            if (showSecondaryHeader) {
                animatorSet.playTogether(dayAnimator, summaryAnimator, weekAnimator, bgAnimator, headerAnimator);
            } else {
                animatorSet.playTogether(dayAnimator, weekAnimator, bgAnimator, headerAnimator);
            }

            animatorSet.addListener(new OpenAnimatorListener(this));
            animatorSet.start();
        } else {
            showDayViews();
        }
    }

    /**
     * For a next move on a 1080 px wide view, the inactive views go from x 0 to -1080 and the
     * active ones from 1080 to 0; a previous move mirrors this. With fromDay false the week strips
     * slide too.
     */
    private void animateSlide(boolean toNext, boolean fromDay) {
        ArrayList<View> outViews = getHiddenViews(fromDay);
        int offset = toNext ? (-1 * getView().getWidth()) : getView().getWidth();
        ArrayList<Animator> animators = new ArrayList<Animator>();
        for (View v : outViews) {
            ValueAnimator anim = ObjectAnimator.ofFloat(v, "x", 0, offset);
            anim.setDuration(SLIDE_DURATION);
            animators.add(anim);
        }

        ArrayList<View> inViews = getVisibleViews(fromDay);
        offset *= -1;
        for (View v : inViews) {
            ValueAnimator anim = ObjectAnimator.ofFloat(v, "x", offset, 0);
            anim.setDuration(SLIDE_DURATION);
            animators.add(anim);
        }

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.start();
    }

    /**
     * Returns the partner of each active view: the list always, the header only when it is shown,
     * and the week strip only when fromDay is false; the capacity of 2 is only the starting size.
     */
    private ArrayList<View> getHiddenViews(boolean fromDay) {
        ArrayList<View> outViews = new ArrayList<View>(2);
        View view = activeListView;
        outViews.add((view == this.firstDayListView) ? this.secondDayListView : this.firstDayListView);

        if (showSecondaryHeader) {
            view = activeHeaderView;
            outViews.add((view == this.firstDayHeaderView) ? this.secondDayHeaderView : this.firstDayHeaderView);
        }

        if (!fromDay) {
            view = activeWeekView;
            outViews.add((view == this.firstWeekSimpleView) ? this.secondWeekSimpleView : this.firstWeekSimpleView);
        }
        return outViews;
    }

    private void loadSchedules(CalendarDate calendarDate) {
        ScheduleManager.getInstance().requestSchedules(calendarDate, false);
    }

    /**
     * Mirrors getHiddenViews for the active views, in the same order.
     */
    private ArrayList<View> getVisibleViews(boolean fromDay) {
        ArrayList<View> views = new ArrayList<View>(2);
        views.add(this.activeListView);

        if (showSecondaryHeader) {
            views.add(this.activeHeaderView);
        }

        if (!fromDay) {
            views.add(this.activeWeekView);
        }

        return views;
    }

    /**
     * Schedules are looked up by the start millis of the week's first day. On a cache miss, a load
     * for selectedDate is requested and the list keeps the empty state set by layoutPages. Items
     * that survive the filters are copied and clipped to the selected day, so an event from 22:00
     * the day before until 02:00 shows as 00:00 to 02:00 while the cached item keeps its times.
     */
    private void applySchedules(CalendarDate calendarDate) {
        ScheduleManager scheduleManager = ScheduleManager.getInstance();
        ArrayList<ScheduleItem> scheduleList = (ArrayList<ScheduleItem>) scheduleManager.getScheduleMap().get(calendarDate.getTimeInMillis());
        if (scheduleList == null) {
            scheduleManager.loadSchedules(this.selectedDate, false);
            return;
        }

        CalendarDate startDate = this.selectedDate.copy().toStartOfDay();
        CalendarDate endDate = this.selectedDate.copy().toEndOfDay();
        ArrayList<ScheduleItem> schedules = new ArrayList<ScheduleItem>();
        boolean isEmpty = true;

        for (ScheduleItem scheduleItem : scheduleList) {
            // filter annually event
            if (scheduleItem.getScheduleType() == ScheduleType.ANNUAL) {
                continue;
            }

            // filter future event
            if (scheduleItem.getStartDate().isAfter(endDate)) {
                continue;
            }

            // This end-date repair is written to the cached item itself, not to a copy, before the
            // past-event test runs on it.
            if (scheduleItem.getScheduleType() == ScheduleType.ANNIVERSARY && scheduleItem.getEndDate().isBefore(scheduleItem.getStartDate())) {
                scheduleItem.setEndDate(scheduleItem.getStartDate().toEndOfDay());
            }

            // filter past event
            if (scheduleItem.getEndDate().isBefore(startDate)) {
                continue;
            }

            isEmpty = false;
            ScheduleItem copyItem = scheduleItem.copy();

            if (copyItem.getStartDate().isBefore(startDate)) {
                copyItem.setStartDate(startDate.copy());
            }

            if (copyItem.getEndDate().isAfter(endDate)) {
                copyItem.setEndDate(endDate.copy());
            }

            schedules.add(copyItem);
        }

        this.activeListView.setEmpty(isEmpty);
        ScheduleListAdapter adapter =
                (ScheduleListAdapter) ((HeaderViewListAdapter)this.activeListView.getAdapter()).getWrappedAdapter();
        adapter.setItems(schedules);
        // This also schedules the one-minute refresh again, so the list is refreshed a minute
        // after each schedule update.
        scheduleRefresh(getView());
        adapter.notifyDataSetChanged();
    }

    /**
     * Both methods send a click statistic code and then run moveDate, as a week move and a day
     * move respectively.
     */
    final void moveByWeek(boolean isNext) {
        PWENclicksManager.getSharedInstance().sendData("lsv.wm");

        moveDate(isNext, false);
    }

    final void moveByDay(boolean isNext) {
        PWENclicksManager.getSharedInstance().sendData("lsv.dm");

        moveDate(isNext, true);
    }

    private void updateHeaderVisibility() {
        firstDayHeaderView.setVisibility(showSecondaryHeader ? View.VISIBLE : View.GONE);
        secondDayHeaderView.setVisibility(showSecondaryHeader ? View.VISIBLE : View.GONE);
    }

    /**
     * Both lists take the same margin, truncated from the float dp conversion to whole pixels.
     */
    private void updateListMargins() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) firstDayListView.getLayoutParams();
        params.topMargin = (int) getHeaderTopMargin();
        firstDayListView.setLayoutParams(params);

        params = (FrameLayout.LayoutParams) secondDayListView.getLayoutParams();
        params.topMargin = (int) getHeaderTopMargin();
        secondDayListView.setLayoutParams(params);
    }

    /**
     * The button starts at the default x of FloatingButtonTouchListener, and its accessibility
     * description includes today's date text.
     */
    private void setupTodayButton() {
        todayButton.setOnClickListener(this);
        todayButton.setOnTouchListener(new FloatingButtonTouchListener());
        todayButton.setX(FloatingButtonTouchListener.getDefaultX());
        todayButton.setContentDescription(getString(R.string.accessibility_go_today,
                SelectedDateHolder.getInstance().getToday().toAccessibilityText()));
    }

    private void applyBackgroundColors() {
        weekDayTitleView.setBackgroundColor(-7649060);
        backgroundView.setBackgroundColor(-7649060);
        firstWeekSimpleView.setBackgroundColor(-7649060);
        secondWeekSimpleView.setBackgroundColor(-7649060);
    }

    /**
     * INVISIBLE, unlike GONE, keeps the hidden views' layout size. The active views are found
     * through the pointers set by layoutPages, so this has to run after showDate.
     */
    private void hideForStartFromMonth() {
        List<View> hidden = getHiddenViews(false);
        List<View> visible = getVisibleViews(false);

        for (View v : hidden) {
            v.setVisibility(View.INVISIBLE);
        }

        for (View v : visible) {
            v.setVisibility(View.INVISIBLE);
        }

        weekDayTitleView.setVisibility(View.INVISIBLE);
        backgroundView.setVisibility(View.INVISIBLE);
    }

    /**
     * Only the active views, the weekday title and the background are made visible; the inactive
     * pair stays as it was.
     */
    final void showAllViews() {
        for (View v : getVisibleViews(false)) {
            v.setVisibility(View.VISIBLE);
        }

        weekDayTitleView.setVisibility(View.VISIBLE);
        backgroundView.setVisibility(View.VISIBLE);
    }

    final void initAnimatorSet() {
        animatorSet = new AnimatorSet();
        MainActivity activity = (MainActivity) getActivity();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadStarted() {

    }

    @Override
    public void onLoadFinished() {

    }

    /**
     * Applies the cached schedules for the current week to the active list again, without swapping
     * views or animating.
     */
    @Override
    public void reloadCurrentDay() {
        CalendarDate firstDayOfWeek = getDateForPage(getFirstDayOfWeek());
        applySchedules(firstDayOfWeek);
    }

    @Override
    public void onPickerChanged(PickerValue beforePicker, PickerValue afterPicker) {
        PWENclicksManager.getSharedInstance().sendData("lsv.change");

        // A move from the month picker to the day picker builds a date from the holder's year, the
        // month value minus one and the day value; month 3 and day 15 become CalendarDate(year, 2,
        // 15). Any other picker change just shows the day view again.
        if (beforePicker instanceof MonthPickerValue && afterPicker instanceof DayPickerValue) {
            MonthPickerValue monthPicker = (MonthPickerValue) beforePicker;
            DayPickerValue dayPicker = (DayPickerValue) afterPicker;

            int year = SelectedDateHolder.getInstance().getSelectedDate().getYear();
            CalendarDate date = new CalendarDate(
                    year, monthPicker.getValue() - 1, dayPicker.getValue()
            );

            moveToDate(date);
        } else {
            mainViewChanger.onChangeMainView(ViewType.DAY);
            dayViewCallback.onDayViewShown();
        }
    }

    /**
     * Redraws in ALL mode without a slide animation.
     */
    public void moveToDate(CalendarDate date) {
        SelectedDateHolder.getInstance().setSelectedDate(date);

        showDate(date, ScrollMode.ALL);
        invalidateWeekView();
    }

    /**
     * Undoes the listener added in onCreate and the receiver registered in onActivityCreated, then
     * plays the closing animation.
     */
    @Override
    public void onViewDestroyed() {
        ScheduleManager.getInstance().removeListener(this);

        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(dateChangeReceiver);

        animateClose();
    }

    /**
     * Uses the period limits, not the min and max dates used for navigation, and the tests are
     * strict, so a selected date exactly on a limit is allowed.
     */
    public boolean checkMoveAllowed() {
        if (selectedDate.isBefore(CalendarDate.getMinPeriodDate())) {
            ToastHelper.show(getActivity(), R.string.impossible_prev_period, Toast.LENGTH_SHORT);
            return false;
        } else if (selectedDate.isAfter(CalendarDate.getMaxPeriodDate())) {
            ToastHelper.show(getActivity(), R.string.impossible_next_period, Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(dateChangeReceiver,
                createIntentFilter());
    }

    /**
     * The today button only acts when no animation is running and today is not already selected.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == todayButton.getId()) {
            if (animatorSet == null || !animatorSet.isRunning()) {
                CalendarDate today = CalendarDate.today();
                if (!today.isSameDay(selectedDate, true)) {
                    PWENclicksManager.getSharedInstance().sendData("lsv.tday");

                    moveToDate(today);
                }
            }
        } else if (id == R.id.day_list_footer_layout) {
            if (checkMoveAllowed()) {
                Navigator.openWrite(getActivity(), EntryType.SCHEDULE, true);
            }
        }
    }

    /**
     * Both callbacks have to be set here, before onCreateView calls showDate, which uses
     * dayViewCallback.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScheduleManager.getInstance().addListener(this);
        this.dayViewCallback = (DayViewCallback)getActivity();
        this.mainViewChanger = (MainViewChanger)getActivity();
    }

    /**
     * The header setting is read before the margins and visibility that depend on it. Without
     * arguments today is shown. The view is passed to showDate explicitly because getView is still
     * null here, and restoreState comes last because it hides views through the active pointers
     * that showDate sets.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.day_list_view, container, false);

        ButterKnife.bind(this, view);

        showSecondaryHeader = SettingPreferences.isEnabled(AppSettings.DAY_HEADER_SETTING);
        applyBackgroundColors();
        updateListMargins();
        updateHeaderVisibility();

        Bundle args = getArguments();
        CalendarDate currentDate;

        if(args == null) {
            currentDate = CalendarDate.today();
        } else {
            long date = args.getLong(DAY_ARG_KEY);
            currentDate = new CalendarDate(date);
        }

        showDate(currentDate, ScrollMode.ALL,view);

        setupTodayButton();
        restoreState(view, args);

        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        handler.removeCallbacks(startScrollRunnable);
    }
}
