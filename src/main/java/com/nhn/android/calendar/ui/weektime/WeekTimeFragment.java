/*
 * Fragment that shows one week as a time grid, with a weekday header, an expandable all-day strip,
 * a scrollable hourly grid and a footer previewing tomorrow's events. It keeps two matching frame
 * sets, first and second, and setupFrames switches which set is current on each render with
 * transition set, so the old week can slide out while the new one slides in. Rendering flows from
 * setDateAndRender: the repository loads the week, layoutEvents splits its schedules into seven
 * day columns and stores them in a WeekEventCache, and the inner views read that cache through
 * setWeekTimeAdapter. Taps, picker changes, the today button and footer rows go through moveToDay,
 * moveToWeek or moveToDate, which update SelectedDateManager before redrawing. onCreate must run
 * before any rendering because it takes the pager and main view controllers from the hosting
 * activity.
 */
package com.nhn.android.calendar.ui.weektime;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.LongSparseArray;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nhn.android.calendar.DeviceInfo;
import com.nhn.android.calendar.MainActivity;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.WriteLauncher;
import com.nhn.android.calendar.common.SelectedDateManager;
import com.nhn.android.calendar.common.comparator.ScheduleComparator;
import com.nhn.android.calendar.common.type.ViewType;
import com.nhn.android.calendar.data.preference.AppSettings;
import com.nhn.android.calendar.model.type.CalendarViewMode;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.date.CalendarDate;
import com.nhn.android.calendar.support.listener.ScheduleChangeListener;
import com.nhn.android.calendar.support.schedule.ScheduleRepository;
import com.nhn.android.calendar.support.util.DensityUtils;
import com.nhn.android.calendar.support.util.ListUtils;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.ui.CalendarViewCallbacks;
import com.nhn.android.calendar.ui.base.BaseFragment;
import com.nhn.android.calendar.ui.common.ScheduleLauncher;
import com.nhn.android.calendar.ui.common.ToastHelper;
import com.nhn.android.calendar.ui.control.FloatingButtonTouchListener;
import com.nhn.android.calendar.ui.control.HeightEvaluator;
import com.nhn.android.calendar.ui.day.WeekSimpleView;
import com.nhn.android.calendar.ui.main.MainContentView;
import com.nhn.android.calendar.ui.main.MainViewController;
import com.nhn.android.calendar.ui.main.PagerController;
import com.nhn.android.calendar.ui.month.control.WeekdayTitleView;
import com.nhn.android.calendar.ui.picker.DayPicker;
import com.nhn.android.calendar.ui.picker.MonthPicker;
import com.nhn.android.calendar.ui.picker.OnPickerChangeListener;
import com.nhn.android.calendar.ui.picker.Picker;
import com.nhn.android.calendar.ui.schedule.ScheduleItem;
import com.nhn.android.calendar.ui.weektime.layout.WeekTimeLayoutMetrics;
import com.nhn.pwe.android.common.stats.PWENclicksManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 주간 뷰 + 시간별 일정 리젠시 뷰
 */
@Deprecated
public class WeekTimeFragment extends BaseFragment implements View.OnClickListener,
                                                              CalendarViewCallbacks,
                                                              MainContentView,
                                                              OnPickerChangeListener {
                                                                  
    public final static String FRAGMENT_TAG = "weektimefragment";
    private static final long DURATION_200 = 200L;
    private static final long DURATION_400 = 400L;
    
    /**
     * Per-week store of the day-column lists built by layoutEvents. Both maps are keyed by the
     * week start's epoch milliseconds, and each value holds seven lists indexed by zero-based
     * column. The inner views receive this object through setWeekTimeAdapter and read from it
     * while drawing.
     */
    public class WeekEventCache {

        private LongSparseArray<ArrayList<ArrayList<ScheduleItem>>> allDayEventsByWeek = new LongSparseArray<ArrayList<ArrayList<ScheduleItem>>>();

        private LongSparseArray<ArrayList<ArrayList<ScheduleItem>>> timedEventsByWeek = new LongSparseArray<ArrayList<ArrayList<ScheduleItem>>>();

        /**
         * Returns the seven timed-event columns for the week, or null when layoutEvents has not
         * stored that week yet. The key must be the same start-of-day instant used in
         * putWeekLists, or the lookup misses.
         */
        public ArrayList<ArrayList<ScheduleItem>> getWeekLists(CalendarDate weekFirst) {

            return timedEventsByWeek.get(weekFirst.getTimeInMillis());
        }

        /**
         * dayOfWeek is a zero-based column from 0 to 6; once the week exists, a value outside that
         * range makes ArrayList.get throw.
         */
        public ArrayList<ScheduleItem> getDayEvents(CalendarDate weekFirst, int dayOfWeek) {
            if (timedEventsByWeek == null) {
                return null;
            }
            ArrayList<ArrayList<ScheduleItem>> weekEvents = getWeekLists(weekFirst);
            if (weekEvents == null) {
                return null;
            }
            return weekEvents.get(dayOfWeek);
        }

        /**
         * Stores both column sets under the week's millisecond key and replaces anything cached
         * earlier for that week, so a relayout after a data change overwrites stale columns.
         */
        public void putWeekLists(CalendarDate weekFirst,
                                 ArrayList<ArrayList<ScheduleItem>> allDayEvents,
                                 ArrayList<ArrayList<ScheduleItem>> timedEvents) {

            allDayEventsByWeek.put(weekFirst.getTimeInMillis(), allDayEvents);
            timedEventsByWeek.put(weekFirst.getTimeInMillis(), timedEvents);

        }

        /**
         * Same lookup as getDayEvents but on the all-day columns; returns null when the week is
         * absent.
         */
        public ArrayList<ScheduleItem> getAllDayEvents(CalendarDate weekFirst, int dayOfWeek) {
            if (allDayEventsByWeek == null) {
                return null;
            }
            ArrayList<ArrayList<ScheduleItem>> weekEvents = allDayEventsByWeek.get(weekFirst.getTimeInMillis());
            if (weekEvents == null) {
                return null;
            }
            return weekEvents.get(dayOfWeek);
        }
    }

    private static final long DURATION_300 = 300;

    private static final long DURATION_300_ALT = 300;

    private static final long DURATION_400_ALT = 400;

    private static final long DURATION_150 = 150;

    private static final float MAX_CHECK = 15;

    private static final long DURATION_120 = 120;

    /**
     * Number of preview rows the footer always inflates, whether or not that many events exist.
     */
    private static final int WEEK_COUNT_VISIBLE = 2;

    /**
     * view fragment의 생성, argument로 week date를 전달한다.
     *
     * @param weekdate argument로 사용될 주간의 날짜
     */
    public static WeekTimeFragment newInstance(CalendarDate weekdate) {
        WeekTimeFragment fragment = new WeekTimeFragment();
        Bundle b = new Bundle();
        // The week is stored as its start-of-day millisecond value under KEY_WEEK; getWeekDate
        // reads it back and falls back to today when there are no arguments.
        b.putLong(KEY_WEEK, weekdate.atStartOfDay().getTimeInMillis());
        fragment.setArguments(b);
        return fragment;
    }

    private static final String KEY_WEEK = "week";

    /* 주간 뷰 시간 역할영역 */
    @BindView(R.id.week_time_frame_second)
    View secondWeekTimeFrameView;

    /* 주간 뷰 시간 날짜영역 */
    @BindView(R.id.week_simple_title_second)
    WeekSimpleView secondWeekSimpleView;

    @BindView(R.id.week_time_scroll_view_second)
    WeekTimeScrollView secondWeekTimeScrollView;

    @BindView(R.id.week_time_allday_view_second)
    WeekTimeAlldayView secondWeekTimeAllDayView;

    @BindView(R.id.week_time_frame_first)
    View firstWeekTimeFrameView;

    /* 주간 뷰 시간 날짜영역 */
    @BindView(R.id.week_simple_title_first)
    WeekSimpleView firstWeekSimpleView;

    @BindView(R.id.week_time_scroll_view_first)
    WeekTimeScrollView firstWeekTimeScrollView;

    @BindView(R.id.week_time_allday_view_first)
    WeekTimeAlldayView firstWeekTimeAllDayView;

    /**
     * The four current* fields point into the same half of the first/second view pairs;
     * setupFrames switches all four together so they stay matched.
     */
    WeekSimpleView currentSimpleView;

    WeekTimeAlldayView currentAllDayView;

    View currentFrameView;

    private WeekTimeScrollView currentScrollView;

    boolean isAllDayExpanded;

    /* 주간 뷰 요일 영역 */
    @BindView(R.id.weekday_title)
    WeekdayTitleView weekdayTitleView;

    @BindView(R.id.week_time_back)
    View backgroundView;

    /* today location button */
    @BindView(R.id.week_today_button)
    View todayButton;

    /**
     * Start of the selected day, set by setDateAndRender; the displayed week and the selected
     * column are both derived from it.
     */
    CalendarDate selectedDate;

    /** pager-related things*/
    protected PagerController pagerController;

    protected MainViewController mainViewController;

    /**
     * Most recent enter, show or hide animation; onClick ignores the today button while it is
     * running.
     */
    private AnimatorSet animatorSet;

    /**
     * Created by the first setupFrames and shared by both frame sets.
     */
    private WeekEventCache weekEventCache;

    // 프래그먼트가 종료 중인 단계인지 판단하기 위함.
    boolean isDestroyed = false;

    /* Dragging-related things */
    VelocityTracker velocityTracker;

    float touchDownX, touchDownY;

    boolean isDragging;

    boolean isHorizontalScroll;

    boolean isVerticalScroll;

    long touchDownTime;

    boolean startFromMonth;

    boolean startAtFirst;

    /**
     * Registered with LocalBroadcastManager in onActivityCreated and unregistered in onClose.
     */
    private BroadcastReceiver dateChangeReceiver = new DateChangeReceiver(this);

    /* 데이터 변경 리스너 */
    ScheduleChangeListener dataChangeListener = new WeekScheduleChangeListener(this);

    static final float MIN_HEADER_RATIO = DensityUtils.dpToPx(0.8f);
    
    /**
     * Main-thread handler used only for the delayed initial scroll that restoreState posts and
     * onStop cancels.
     */
    private final Handler handler = new Handler();

    /**
     * Posted 15 ms after the view is created and cancelled in onStop, so it cannot run after the
     * fragment stops.
     */
    private final Runnable initialScrollTask = new InitialScrollRunnable(this);

    private View.OnTouchListener scrollTouchListener = new ScrollViewTouchListener(this);

    private AllDayViewListener allDayListener = new AllDayViewTouchHandler(this);

    private View.OnTouchListener simpleViewTouchListener = new SimpleViewTouchListener(this);

    private View.OnClickListener frameClickListener = new FrameClickListener(this);

    /**
     * Reposted by updateTodayLine every ten minutes to move the current-time line.
     */
    private Runnable timeTickTask = new TodayLineRunnable(this);

    /**
     * Returns whichever frame of the pair is not current. Before the first setupFrames,
     * currentFrameView is null, so this returns the first frame.
     */
    private View getInactiveFrameView() {
        if (currentFrameView == firstWeekTimeFrameView) {
            return secondWeekTimeFrameView;
        } else {
            return firstWeekTimeFrameView;
        }
    }

    /**
     * Collects the current frame, date strip and scroll view. The all-day view is not in this
     * list.
     */
    private List<View> getActiveViews() {
        List<View> result = new ArrayList<View>();
        result.add(currentFrameView);
        result.add(currentSimpleView);
        result.add(currentScrollView);
        return result;
    }

    /**
     * Mirror of getActiveViews: for each of the three pairs it picks the member that is not
     * current.
     */
    private List<View> getInactiveViews() {
        // 없어질 view들에 대한 list 처리
        List<View> result = new ArrayList<View>();
        result.add(((currentFrameView == firstWeekTimeFrameView) ? secondWeekTimeFrameView
                                                                : firstWeekTimeFrameView));
        result.add(((currentSimpleView == firstWeekSimpleView) ? secondWeekSimpleView
                                                              : firstWeekSimpleView));
        result.add(((currentScrollView == firstWeekTimeScrollView) ? secondWeekTimeScrollView
                                                                  : firstWeekTimeScrollView));
        return result;
    }

    /**
     * Returns the tracker to the platform pool and clears the field, so repeated calls are
     * harmless.
     */
    final void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Returns the frame other than currentFrameView, as resolveFrameView chooses it, or null while
     * the fragment has no view.
     */
    final View getCurrentFrameView() {
        return resolveFrameView(getView());
    }

    /**
     * Zero-based column of selectedDate in the displayed week: its one-based day-of-week under the
     * configured week start, minus one. A day whose one-based value is 4 lands in column 3.
     */
    private int getFirstDayIndex() {
        return (new AppSettings().getWeekStartDay() == 1 ? selectedDate.getSundayBasedDayOfWeek()
                                                        : selectedDate.getMondayBasedDayOfWeek()) - 1;
    }

    /**
     * allday 영역 축소
     */
    final void collapseAllDayView() {
        // Shrinks the all-day strip from its current height to 50 dp over DURATION_300;
        // AllDayCollapseListener receives the animation's lifecycle events.
        ValueAnimator animator = ValueAnimator.ofObject(new HeightEvaluator(currentAllDayView),
                currentAllDayView.getHeight(), (int) DensityUtils.toPixel(50.0f));
        animator.setDuration(DURATION_300);
        animator.addListener(new AllDayCollapseListener(this));
        animator.start();
        // Makes the hour grid reachable by accessibility again, undoing what expandAllDay hid.
        ViewCompat.setImportantForAccessibility(currentScrollView,
                ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    /**
     * Repaints the three current views after a date change so they show the new week and
     * selection.
     */
    private void refreshViews() {
        currentSimpleView.invalidate();

        currentScrollView.getInnerView().refresh();

        currentAllDayView.getInnerView().refresh();
    }

    /**
     * 주간 뷰 화면으로 이동
     */
    final void requestWeekView() {
        mainViewController.requestView(ViewType.WEEK);
    }

    /**
     * Counts, per day column of the displayed week, the repository entries that would land in that
     * column, and returns the largest column size. Timed GENERAL events shorter than a day are
     * skipped. The result is 0 when the week has not been loaded.
     */
    final int getMaxEventRowCount() {
        CalendarDate weekDate;

        ArrayList<ArrayList<ScheduleItem>> weekEvents;

        weekEvents = new ArrayList<ArrayList<ScheduleItem>>();
        for (int i = 0; i < 7; i++) {
            ArrayList<ScheduleItem> events = new ArrayList<ScheduleItem>();
            weekEvents.add(events);
        }

        int firstDay = getWeekStartDay();
        weekDate = getCurrentWeekStart().copy().atStartOfDay();

        // Eight consecutive day starts: weekDates[i + 1] is the boundary that ends column i, and
        // the eighth entry closes the last column.
        CalendarDate d1 = weekDate;
        CalendarDate d2 = d1.plusDays(1);
        CalendarDate d3 = d1.plusDays(2);
        CalendarDate d4 = d1.plusDays(3);
        CalendarDate d5 = d1.plusDays(4);
        CalendarDate d6 = d1.plusDays(5);
        CalendarDate d7 = d1.plusDays(6);
        CalendarDate d8 = d1.plusDays(7);
        CalendarDate[] weekDates = {
                d1, d2, d3, d4, d5, d6, d7, d8
        };

        LongSparseArray<ArrayList<ScheduleItem>> eventsObj = ScheduleRepository.getInstance().getWeekSchedules();
        ArrayList<ScheduleItem> items = eventsObj.get(weekDate.getTimeInMillis());

        if (items == null) {
            return 0;
        }

        for (ScheduleItem item : items) {

            int idx = 0;
            // The event's start weekday picks its first column; setting 1 means a week that starts
            // on Sunday.
            if (firstDay == 1) {
                idx = item.getStartDate().getSundayBasedDayOfWeek() - 1;
            } else {
                idx = item.getStartDate().getMondayBasedDayOfWeek() - 1;
            }
            boolean duplexOverflow = false;
            // Timed GENERAL events whose start-to-end day count is below 1 belong to the hourly
            // grid, so they are not counted here.
            if (item.getScheduleType() == ScheduleType.GENERAL && !item.isAllDay()) {
                int countDays = item.getStartDate().getDaysUntil(item.getEndDate());
                if (countDays < 1) {
                    duplexOverflow = true;
                }
            }

            ScheduleItem cur = item.duplicate();

            // A multi-day entry is counted once in each column from its start column up to the
            // column whose next boundary passes its end. For example, an all-day event from column
            // 1 ending during column 3 adds one entry to columns 1, 2 and 3.
            while (idx < 7) {
                CalendarDate end = cur.getEndDate();
                if (end.isBefore(weekDates[(idx + 1)])) {
                    if (!duplexOverflow) {
                        weekEvents.get(idx).add(cur);
                    }
                    break;
                } else {
                    if (!duplexOverflow) {
                        weekEvents.get(idx).add(cur);
                    }
                    cur = item.duplicate();
                }
                idx++;
            }
        }

        // The largest column size wins; since only the count is returned, ties do not matter.
        int maxEventRows = 0;
        for (ArrayList<ScheduleItem> items1 : weekEvents) {
            int size = items1.size();
            if (maxEventRows <= size) {
                maxEventRows = size;
            }
        }
        return maxEventRows;
    }

    /**
     * Start of the displayed week, derived from selectedDate on each call rather than stored.
     */
    private CalendarDate getCurrentWeekStart() {
        return resolveDisplayWeek(selectedDate);
    }

    /**
     * 주 시작 일자를 얻어온다.
     *
     * @return 1 : 일요일, 2 : 월요일
     */
    private int getWeekStartDay() {

        return new AppSettings().getWeekStartDay();
    }


    /**
     * 이번 주와 다음 주 일정 중 내일에 해당하는 일정들 가져오기.
     */
    private ArrayList<ScheduleItem> getWeekEvents() {

        LongSparseArray<ArrayList<ScheduleItem>> eventsAll = ScheduleRepository.getInstance().getWeekSchedules();

        // today 주의 일정
        ArrayList<ScheduleItem> todayEvents = eventsAll.get(resolveDisplayWeek(
                CalendarDate.now().atStartOfDay()).getTimeInMillis());

        // next week 주의 일정
        ArrayList<ScheduleItem> lastEvents = eventsAll.get(resolveDisplayWeek(
                CalendarDate.now().plusWeeks(1).atStartOfDay()).getTimeInMillis());

        // Returns null when neither today's week nor next week has anything loaded.
        if (ListUtils.isEmpty(todayEvents) && ListUtils.isEmpty(lastEvents)) {
            return null;
        }

        // Tomorrow may fall in next week, so this week's and next week's repository lists are
        // merged before filtering. This week's list is cloned first so that adding next week's
        // items does not change the repository's own list.
        ArrayList<ScheduleItem> weekEvents = ListUtils.isEmpty(todayEvents) ? new ArrayList<ScheduleItem>()
                                                                            : (ArrayList<ScheduleItem>) todayEvents.clone();
        if (ListUtils.isNotEmpty(lastEvents)) {
            weekEvents.addAll(lastEvents);
        }

        // cur is one day from now; the checks below compare it only through their day-level
        // methods.
        CalendarDate cur = CalendarDate.now().plusDays(1);

        ArrayList<ScheduleItem> result = new ArrayList<ScheduleItem>();
        for (ScheduleItem item : weekEvents) {
            if (item.getScheduleType() == ScheduleType.GENERAL || item.getScheduleType() == ScheduleType.ALLDAY
                    || item.getScheduleType() == ScheduleType.ANNIVERSARY) {
                // All-day items qualify when their span covers tomorrow; any other item qualifies
                // only when it starts tomorrow. Schedule types other than the three listed are
                // dropped.
                if (item.isAllDay() && item.getStartDate().isSameOrBeforeDay(cur, true)
                        && item.getEndDate().isSameOrAfterDay(cur, true)) {
                    result.add(item);
                } else if (item.getStartDate().isSameDay(cur, true)) {
                    result.add(item);
                }
            }
        }
        // Sorted with the ALL_DAY_AFTER_DATE rule. The footer previews the first two items, and
        // the footer click takes element 0.
        Collections.sort(result, new ScheduleComparator(ScheduleComparator.SortType.ALL_DAY_AFTER_DATE));
        return result;
    }

    /**
     * 특정 시각에 대한 y좌표의 위치를 구한다.
     *
     * @param hour
     * @param minute
     * @param baseHour
     * @return
     */
    private int toPixelY(int hour, int minute, int baseHour) {
        // Offset from the first shown hour, in fractional hours, times the hour height. For 9:30
        // with start hour 7 and an hour height of 100 px, this gives 2.5 × 100 = 250.
        int pixels = (int) ((hour - baseHour + (minute / 60f)) * WeekTimeLayoutMetrics.getHourHeight());
        return pixels;
    }

    /**
     * 특정 요일의 일정 목록을 가져온다.
     * @param weekDate
     * @param dayOfWeek
     * @return
     */
    private ArrayList<ScheduleItem> getDayEvents(CalendarDate weekDate, CalendarDate dayOfWeek) {

        CalendarDate date = weekDate;
        CalendarDate selected = dayOfWeek;
        // Converts the date to its zero-based column the same way getFirstDayIndex does, then
        // reads the timed column from the cache. The result is null when the week is not cached.
        int first = (appSettings.getWeekStartDay() == 1) ? selected.getSundayBasedDayOfWeek()
                                                        : selected.getMondayBasedDayOfWeek();
        ArrayList<ScheduleItem> events = weekEventCache.getDayEvents(date, first - 1);

        return events;
    }

    /**
     * Colors the weekday header and the current date strip with the argument; the all-day strip
     * always gets the fixed value -1, whatever the argument is.
     */
    private void setWeekdayColor(int color) {
        weekdayTitleView.setBackgroundColor(color);
        currentSimpleView.setBackgroundColor(color);
        currentAllDayView.setBackgroundColor(-1);
    }

    /**
     * 특정 시각까지 스크롤
     *
     * @param hour
     * @param minute
     * @param animate
     */
    private void scrollToTime(int hour, int minute, boolean animate) {
        int baseHour = appSettings.getStartHour();

        int y = toPixelY(hour, minute, baseHour);
        // On tablets the target is raised by a third of the visible height, so the time sits in
        // the upper part of the view instead of at its top edge.
        if (DeviceInfo.isTablet()) {
            y -= currentScrollView.getHeight() / 3;
        }

        if (animate) {
            currentScrollView.smoothScrollTo(0, y);
        } else {
            currentScrollView.setScrollY(y);
        }
    }

    /**
     * Scheduleview영역에 아무 event가 없는 부분을 tap하는 경우이다.
     */
    private void handleEmptyClick(View view, float y) {
        // Creation is refused with a toast when the selected day lies outside the writable date
        // range.
        if (selectedDate.isBefore(CalendarDate.getFirstWritableDate())) {
            ToastHelper.show(getActivity(),
                    R.string.impossible_prev_period, Toast.LENGTH_SHORT);
        } else if (selectedDate.isAfter(CalendarDate
                .getLastWritableDate())) {
            ToastHelper
                    .show(getActivity(), R.string.impossible_next_period, Toast.LENGTH_SHORT);
        } else {
            if (view == currentScrollView) {
                // Converts the touch to an hour: content y divided by hour height, minus half an
                // hour, plus the start hour (updateTodayLine adds the same half hour when it
                // places the time line). With y 300, scroll 200, hour height 100 and start hour 0,
                // this gives 4.5, so a new schedule opens at "4:0".
                float totalY = (y + currentScrollView.getScrollY())
                                   / WeekTimeLayoutMetrics.getHourHeight() - 0.5f
                                   + appSettings.getStartHour();
                int hour = (int) totalY;
                String time = hour + ":" + 0;
                ScheduleLauncher.startNewSchedule(getActivity(), selectedDate.getDateString(), time);
            } else if (view == currentAllDayView) {
                WriteLauncher.start(getActivity(), CalendarViewMode.SCHEDULE);
            }
        }
    }

    /**
     * 터치한 위치의 요일 칸을 찾아 처리한다.
     */
    private void handleTouchAt(View view, float x, float y) {
        // Removes the time gutter, then uses up the touch x column by column until it goes
        // negative. The selected day's column uses its own width metric. A touch to the right of
        // the last column matches no column and does nothing.
        float interval = WeekTimeLayoutMetrics.getTimeColumnWidth();
        x -= interval;
        float columnWidth = WeekTimeLayoutMetrics.getSelectedDayColumnWidth();
        int idx = getFirstDayIndex();
        for (int i = 0; i < 7; i++) {
            boolean currentDay = (i == idx);
            x -= (currentDay ? columnWidth : WeekTimeLayoutMetrics.getDayColumnWidth());
            // 터치 위치가 이 요일 칸 안에 있는 경우
            if (x < 0) {
                // Hour under the touch, computed as in handleEmptyClick. Values of 24 or more lie
                // past the last hour row and are ignored.
                float total = (currentScrollView.getScrollY() + y)
                                       / WeekTimeLayoutMetrics.getHourHeight() - 0.5f
                                       + appSettings.getStartHour();

                if (total >= 24.0f) {
                    return;
                }
                if (currentDay) {
                    // Adding the column width back turns the negative remainder into an x offset
                    // inside the selected column. Negative results other than -200 mean empty
                    // space; anything else is the event index.
                    int eventIndex = findEventIndex(view, x + columnWidth, y);
                    // -200 : 유효하지 않은 터치 항목
                    if (eventIndex == -200) {
                        Log.e("WeekTimeFragment", "onClickEventView touch item is invalid");
                        return;
                    } else if (eventIndex < 0) {
                        handleEmptyClick(view, y);
                        return;
                    } else {
                        openEventAt(view, eventIndex);
                        return;
                    }
                } else {

                    /* Send ga for click day view */
                    PWENclicksManager.getSharedInstance().sendData("tmv.dm");

                    // A tap on any other column selects that day instead of opening its events.
                    moveToDay(i);
                    return;
                }
            }
        }
    }

    /**
     * Static bridge that lets helper listener classes in this package call the private
     * handleTouchAt.
     */
    static void access$5400(WeekTimeFragment fragment, View view, float x, float y) {
        fragment.handleTouchAt(view, x, y);
    }

    /**
     * 선택한 일정의 상세 화면을 연다.
     */
    private void openEventAt(View view, int idx) {
        if (idx < 0) {
            return;
        }
        ArrayList<ScheduleItem> events = null;

        // The index refers to the selected day's column: the timed list for the hour grid, or the
        // all-day list for the strip.
        if (view == currentScrollView) {
            events = weekEventCache.getDayEvents(getCurrentWeekStart(), getFirstDayIndex());
        } else if (view == currentAllDayView) {
            events = weekEventCache.getAllDayEvents(getCurrentWeekStart(), getFirstDayIndex());
        }

        if (events == null) {
            return;
        }
        // Stale or out-of-range indexes are ignored rather than throwing.
        if (events.size() <= idx) {
            return;
        }
        ScheduleItem item = events.get(idx);
        if (item == null) {
            return;
        }

        // ANNUAL 일정은 상세를 열지 않는다.
        if(item.getScheduleType() == ScheduleType.ANNUAL){
            return ;
        }

        // Sends a click statistic code, then opens the detail screen with the item's calendar id.
        PWENclicksManager.getSharedInstance().sendData("tmv.view");
        ScheduleLauncher.startDetail(getActivity(), item, item.getCalendarInfo().getCalendarId());
    }

    /**
     * Reads two start flags from the given bundle and defaults both to false when it is null;
     * onViewCreated passes the fragment arguments here. With neither flag the fragment fades in;
     * with only startFromMonth, the views are hidden; with startAtFirst, nothing is animated.
     */
    private void restoreState(View root, Bundle state) {
    	if(state != null){
    		startFromMonth = state.getBoolean("startFromMonth");
            startAtFirst = state.getBoolean("startAtFirst");
    	}else{
    		startFromMonth = false;
            startAtFirst = false;
    	}
        if (!startAtFirst) {
            if (startFromMonth) {
                hideViews();
            } else {
                animateIn();
            }
        }
        // The first scroll is delayed 15 ms so it runs after layout; onStop cancels it.
        handler.postDelayed(initialScrollTask, 15);
    }

    /**
     * date is the day to select, translatedDay the previously selected column and selectedDay the
     * new column. A date on or before the first viewable date, or on or after the last, only moves
     * the shared selection one day inward and shows a toast; nothing is redrawn.
     */
    private void selectDate(CalendarDate date, int translatedDay, int selectedDay) {
        CalendarDate startMonth = CalendarDate.getFirstViewableDate();
        CalendarDate endMonth = CalendarDate.getLastViewableDate();
        if (date.isSameOrBeforeDay(startMonth, true)) {
            SelectedDateManager manager = SelectedDateManager.getInstance();
            manager.setSelectedDate(date.plusDays(1).atStartOfDay());
            ToastHelper.show(getActivity(),
                    R.string.impossible_view_prev_period, Toast.LENGTH_SHORT);
        } else if (date.isSameOrAfterDay(endMonth, true)) {
            SelectedDateManager manager = SelectedDateManager.getInstance();
            manager.setSelectedDate(date.plusDays(-1).atStartOfDay());
            ToastHelper.show(getActivity(),
                    R.string.impossible_view_next_period, Toast.LENGTH_SHORT);
        } else {
            SelectedDateManager manager = SelectedDateManager.getInstance();
            manager.setSelectedDate(date);

            // transition false keeps the current frames and only updates the selection and footer.
            // The views below then move the highlight from translatedDay to selectedDay.
            setDateAndRefresh(date, false);

            weekdayTitleView.selectDay(selectedDay, true);
            currentSimpleView.setSelectedIndex(selectedDay);
            currentScrollView.getInnerView().selectDay(selectedDay, translatedDay);
            currentAllDayView.getInnerView().selectDay(selectedDay, translatedDay);
        }
    }

    /**
     * WeekTime에 날짜를 설정한다.
     * @param date
     * @param transition
     */
    private void setDateAndRefresh(CalendarDate date, boolean transition) {
        // getView is null before onCreateView returns and after the view is destroyed, so nothing
        // is drawn at those times.
        View root = getView();
        if(root == null){
        	return;
        }
        setDateAndRender(date, transition, root);
    }

    /**
     * Takes root as a parameter because onCreateView calls this before getView is available.
     */
    private void setDateAndRender(CalendarDate date, boolean transition, View root) {
        // Normalizing to midnight keeps selectedDate consistent with the start-of-day week keys.
        selectedDate = date.atStartOfDay();
        pagerController.setTitle((String) null, (String) null);
        /* Week-time 설정 */
        if (transition) {

            CalendarDate weekDate = getCurrentWeekStart();

            // 일정 load
            loadEvents(weekDate);

            // setupFrames must run before refreshEvents and layoutEvents, because it switches the
            // current* views those two write into. loadEvents runs first so the repository holds
            // the week that layoutEvents reads.
            setupFrames(root);

            refreshEvents(weekDate);

            layoutEvents(weekDate);

            // today line 생성
            updateTodayLine(root);

        }

        // The footer is rebuilt on every call, with or without a frame switch.
        updateFooter(date);
    }

    /**
     * Static bridge that lets helper classes in this package call the private expandAllDay.
     */
    static void access$5300(WeekTimeFragment fragment, View view) {
        fragment.expandAllDay(view);
    }

    /**
     * Static bridge to the private scrollToDate.
     */
    static void access$5500(WeekTimeFragment fragment, CalendarDate date, boolean smooth) {
        fragment.scrollToDate(date, smooth);
    }

    /**
     * Static bridge to the private startShowAnimation.
     */
    static void access$5700(WeekTimeFragment fragment, boolean animate) {
        fragment.startShowAnimation(animate);
    }

    /**
     * 하단 일정 미리보기 영역 생성
     * @param events
     * @param l
     */
    private void addFooterItems(ArrayList<ScheduleItem> events, TableLayout l) {
        boolean isEmpty = ListUtils.isEmpty(events);
        int elen = isEmpty ? 0 : events.size();

        TableLayout.LayoutParams tableParams = new TableLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tableParams.bottomMargin = (int) DensityUtils
                .dpToPx(5.5f);

        // footer에는 최대 2개까지 노출된다.
        for (int i = 0; i < WEEK_COUNT_VISIBLE; i++) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.week_time_footer_view_item,
                    null);
            TableRow row = (TableRow) v.findViewById(R.id.week_time_footer_view_item_row);
            TextView textTime = (TextView) v.findViewById(R.id.week_time_footer_view_item_time);
            View colorView = v.findViewById(R.id.week_time_footer_view_item_color);
            TextView textLabel = (TextView) v
                    .findViewById(R.id.week_time_footer_view_item_content);
            // Rows past the event count are inflated but made invisible, so the footer keeps the
            // height of two rows. With one event, row 0 is filled and row 1 is hidden.
            if (i > elen - 1) {
                v.setVisibility(View.INVISIBLE);
            } else {
                ScheduleItem item = events.get(i);

                // item 마다 id를 연결해준다.
                row.setTag(item.getId());
                // Shows the start time by default, replaced by the anniversary label or the
                // all-day label for those kinds of items.
                String time = item.getStartDate().getTimeString();
                if (item.getScheduleType() == ScheduleType.ANNIVERSARY) {
                    time = ResourceUtils.getString(R.string.anniversary);
                } else if (item.getScheduleType() == ScheduleType.ALLDAY || item.isAllDay()) {
                    time = ResourceUtils.getString(R.string.allday_msg);
                }
                textTime.setText(time);
                colorView.setBackgroundColor(item.getColor());
                textLabel.setText(item.getTitle());
            }

            // Every row is added, visible or not.
            l.addView(v, tableParams);
        }
    }

    /**
     * 하단 일정 미리보기 정보에 대한 total event 수 참조
     * @param events
     * @param l
     */
    private void addRemainFooter(ArrayList<ScheduleItem> events, TableLayout l) {
        int elen = ListUtils.isEmpty(events) ? 0 : events.size();
        // Counts the events beyond the two preview rows: 5 events give 3, and 2 or fewer give 0.
        elen = (elen > 2) ? elen - 2 : 0;
        View v = LayoutInflater.from(getActivity()).inflate(
                R.layout.week_time_footer_view_remain_item, null);
        TextView textLabel = (TextView) v.findViewById(R.id.week_time_footer_remain_text);
        String msg = getString(R.string.tomorrow_event_empty);
        // When there are events, the line is hidden if none remain beyond the previews and
        // otherwise shows the remaining count. With no events, it stays visible with the
        // empty-tomorrow message.
        if (!ListUtils.isEmpty(events)) {
            if (elen <= 0) {
                v.setVisibility(View.INVISIBLE);
            } else {
                msg = String.format(
                        getString(R.string.remain_event),
                        elen);
                v.setVisibility(View.VISIBLE);
            }

        } else {
            v.setVisibility(View.VISIBLE);
        }

        textLabel.setText(msg);
        // The empty message is inserted at the top, above the two invisible rows; otherwise the
        // line goes after the rows.
        if (ListUtils.isEmpty(events)) {
            l.addView(v, 0);
        } else {
            l.addView(v);
        }
    }

    /**
     * Week move without clamping, used by moveByDay when stepping past the first or last column.
     */
    private void moveWeek(boolean transition, CalendarDate newBase) {
        moveToWeek(transition, newBase, false);
    }

    /** a week date(CalendarDate) can be first day of specific week (sunday or monday) */
    private void moveToWeek(boolean fromRightToLeft, CalendarDate newBase, boolean needsClamp) {
        // fromRightToLeft sets the slide direction and needsClamp chooses the boundary rules.
        // Every early return below only updates SelectedDateManager and shows a toast, without
        // redrawing.
        CalendarDate startMonth = CalendarDate.getFirstViewableDate();
        CalendarDate endMonth = CalendarDate.getLastViewableDate();
        int first = getWeekStartDay();

        if (needsClamp) {
            // A clamped move that lands exactly on the first viewable date shifts to the next day.
            // With a Monday start this ends the move; with a Sunday start, rendering continues on
            // that day.
            if (newBase.isSameDay(startMonth, true)) {
                newBase = startMonth.copy().plusDays(1);
                if (first == 2) {
                    // when monday based
                    SelectedDateManager manager = SelectedDateManager.getInstance();
                    manager.setSelectedDate(newBase);
                    ToastHelper.show(getActivity(), R.string.impossible_view_prev_period, Toast.LENGTH_SHORT);
                    return;
                }
            } else if (newBase.isBeforeDay(startMonth, true)) {
                CalendarDate thatNextDay = startMonth.copy().plusDays(1);
                SelectedDateManager manager = SelectedDateManager.getInstance();
                manager.setSelectedDate(thatNextDay);
                ToastHelper.show(getActivity(), R.string.impossible_view_prev_period, Toast.LENGTH_SHORT);
                return;
            } else if (newBase.isSameOrAfterDay(endMonth, true)) {
                if (((first == 1 && newBase.getDayOfMonth() >= 3) || (first == 2 && newBase.getDayOfMonth() >= 4)) == false) {
                    newBase = endMonth.copy().plusDays(-1).atStartOfDay();
                } else {
                    CalendarDate prevDay = endMonth.copy().plusDays(-1).atStartOfDay();
                    SelectedDateManager manager = SelectedDateManager.getInstance();
                    manager.setSelectedDate(prevDay);
                    ToastHelper.show(getActivity(), R.string.impossible_view_next_period, Toast.LENGTH_SHORT);
                    return;
                }
            }
        } else if (newBase.isSameDay(startMonth, true)) {
            CalendarDate thatNextDay = startMonth.copy().plusDays(1);
            SelectedDateManager manager = SelectedDateManager.getInstance();
            manager.setSelectedDate(thatNextDay);
            ToastHelper.show(getActivity(), R.string.impossible_view_prev_period, Toast.LENGTH_SHORT);
            return;
        } else if (newBase.isSameOrAfterDay(endMonth, true)) {
            CalendarDate prevDay = endMonth.copy().plusDays(-1).atStartOfDay();
            SelectedDateManager manager = SelectedDateManager.getInstance();
            manager.setSelectedDate(prevDay);
            ToastHelper.show(getActivity(), R.string.impossible_view_next_period, Toast.LENGTH_SHORT);
            return;
        }

        SelectedDateManager manager = SelectedDateManager.getInstance();
        manager.setSelectedDate(newBase);

        // Renders with a frame switch, then slides the new frame in over DURATION_400 before the
        // views and header selection refresh.
        setDateAndRefresh(newBase, true);

        animateFrameSlide(fromRightToLeft, true);

        refreshViews();

        refreshTitle(false);
    }



    /**
     * 이전/다음주간 frame slide animate
     * @param leftSlide
     * @param single
     */
    private void animateFrameSlide(boolean leftSlide, boolean single) {
        // fullWidth is the view width, negated for a left slide. The frame that is no longer
        // current, which held the previous week, moves from 0 to fullWidth, while the new current
        // frame comes in from -fullWidth to 0. On a 1080 px view sliding left, the old frame exits
        // to -1080 and the new one enters from 1080.
        int fullWidth = (leftSlide ? -1 : 1) * getView().getWidth();

        View nextFrameLeft = (firstWeekTimeFrameView == currentFrameView) ? secondWeekTimeFrameView
                                                                        : firstWeekTimeFrameView;

        if (single) {
            ValueAnimator nextSlideInAnim = null;
            nextSlideInAnim = ObjectAnimator.ofFloat(nextFrameLeft, "x", 0, fullWidth);
            nextSlideInAnim.setDuration(DURATION_400);
            nextSlideInAnim.start();

            ValueAnimator animationLeft = ObjectAnimator.ofFloat(currentFrameView, "x",
                    -1 * fullWidth, 0);
            animationLeft.setDuration(DURATION_400);
            animationLeft.start();
        } else {
            // Without animation, both frames are placed at their end positions at once.
            nextFrameLeft.setX(fullWidth);
            currentFrameView.setX(0);
        }
    }

    /**
     * True when either value reaches 15, the same number MAX_CHECK holds.
     */
    private boolean isOutsideTouch(float x, float y) {
        return (x >= 15) || (y >= 15);
    }

    /**
     * Static bridge to the private isOutsideTouch.
     */
    static boolean access$5800(WeekTimeFragment fragment, float x, float y) {
        return fragment.isOutsideTouch(x, y);
    }

    /**
     * touch 위치에 해당하는 event index 정보를 반환한다.
     * @param x
     * @param y
     * @return
     */
    private int findEventIndex(View view, float x, float y) {
        // 스크롤뷰에 대한 event index는 상대적인 pixel좌표 위치에 따라 할당된다.
        if (view == currentScrollView) {
            // Hits on the scroll view are tested in content coordinates, so the scroll offset is
            // added to the touch y; the all-day strip uses the raw touch point. Any other view
            // yields -1.
            float totalY = y + currentScrollView.getScrollY();
            int eventx = currentScrollView.getInnerView().findEventIndex(x, totalY);
            return eventx;
        } else if (view == currentAllDayView) {
            return currentAllDayView.findEventIndex(x, y);
        }
        return -1;
    }

    /**
     * 현재 주간에서 특정 요일을 선택한다.
     * @param date 선택할 요일 index
     */
    private void moveToDay(int date) {
        // date is the target column and day the current column. The target stays in the same week,
        // as weekday date + 1 in the configured numbering, so column 2 becomes weekday 3.
        int weekStart = appSettings.getWeekStartDay();
        CalendarDate date1 = selectedDate.copy();
        CalendarDate date2;

        int day;
        if (weekStart == 1) { // sunday based start
            day = date1.getSundayBasedDayOfWeek() - 1;
            date2 = date1.withSundayBasedDayOfWeek(date + 1);
        } else {
            day = date1.getMondayBasedDayOfWeek() - 1;
            date2 = date1.withMondayBasedDayOfWeek(date + 1);
        }
        selectDate(date2, day, date);
    }

    /**
     * WeekTime 영역을 draw한다.
     * @param root
     */
    private void setupFrames(View root) {
        // On the first render there is no current scroll view yet, so an initial-position task is
        // posted and the new frame starts at scroll 0. Later renders carry the old scroll offset
        // over, so the visible hour range stays put across the switch.
        int scrollPos = 0;

        CalendarDate date = getCurrentWeekStart();
        if (currentScrollView == null) {
            secondWeekTimeScrollView.post(new InitialPositionRunnable(this));
        } else {
            scrollPos = currentScrollView.getScrollY();
        }

        if (weekEventCache == null) {
            weekEventCache = new WeekEventCache();
        }

        // active view switch 처리
        currentScrollView = getScrollViewFor(secondWeekTimeScrollView);

        // Each getXxxFor call returns the first view when the second is current and the second
        // otherwise, so successive renders alternate halves: none, then second, first, second.
        // currentScrollView is already the new half here, so the carried offset applies to it.
        currentScrollView.setScrollY(scrollPos);
        currentScrollView.getInnerView().setDate(date);
        // Both inner views of the new half share the single cache, and the listeners are attached
        // to the new half on every render.
        currentScrollView.getInnerView().setWeekTimeAdapter(weekEventCache);
        currentSimpleView = getSimpleViewFor(secondWeekSimpleView);
        currentFrameView = getFrameViewFor(secondWeekTimeFrameView);

        currentAllDayView = getAllDayViewFor(secondWeekTimeAllDayView);
        currentAllDayView.getInnerView().setWeekTimeAdapter(weekEventCache);
        currentAllDayView.getInnerView().setDate(date);

        // 시간 역할 부분.
        currentScrollView.setOnTouchListener(scrollTouchListener);
        currentAllDayView.setOnListener(allDayListener);
        // 날짜 title
        currentSimpleView.setOnTouchListener(simpleViewTouchListener);

        // The block overlay and both arrows share frameClickListener.
        currentFrameView.findViewById(R.id.week_time_block).setOnClickListener(frameClickListener);
        currentFrameView.findViewById(R.id.week_time_arrow).setOnClickListener(frameClickListener);
        currentFrameView.findViewById(R.id.week_time_up_arrow).setOnClickListener(
                frameClickListener);

        // Accessibility services see only the current frame; the other frame is hidden together
        // with its children.
        ViewCompat.setImportantForAccessibility(currentFrameView,
                ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
        ViewCompat.setImportantForAccessibility(getInactiveFrameView(),
                ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }

    /**
     * 특정 날짜 칸에 대한 일정 컨텐츠 스크롤을 수행하는 기능이다.
     * @param date
     * @param smooth
     */
    private void scrollToDate(CalendarDate date, boolean smooth) {

        // Tablets always scroll to the current time.
        if (DeviceInfo.isTablet()) {
            scrollToToday(smooth);
            return;
        }
        ArrayList<ScheduleItem> events = getDayEvents(getCurrentWeekStart(), date);
        if (ListUtils.isEmpty(events)) {
            scrollToBottom(smooth);
            return;
        } else {
            CalendarDate today = CalendarDate.now();
            boolean isToday = false;
            // For today the reference becomes the current moment instead of midnight, so only
            // events still ahead count in the second search.
            if (today.isSameDay(date, true)) {
                date = today.copy();
                isToday = true;
            }

            // 1. 오늘이면 : 현재 진행 중인 일정
            // 2. 그 외 : 기준 시각 이후의 첫 일정
            if (isToday) {
                // Searching from the end picks the last event, in list order, that contains now.
                for (int i = events.size() - 1; i >= 0; i--) {
                    ScheduleItem item = events.get(i);
                    if (item.getStartDate().isBeforeOrEqual(today) && item.getEndDate().isAfterOrEqual(today)) {
                        int hour = item.getStartDate().getHourOfDay();
                        int minutes = item.getStartDate().getMinuteOfHour();
                        scrollToTime(hour, minutes, smooth);
                        return;
                    }
                }
            }
            // Falls back to the first event starting strictly after the reference; if there is
            // none, the grid goes to the bottom.
            for (ScheduleItem item : events) {
                if (item.getStartDate().isAfter(date)) {
                    int hour = item.getStartDate().getHourOfDay();
                    int minutes = item.getStartDate().getMinuteOfHour();
                    scrollToTime(hour, minutes, smooth);
                    return;
                }
            }
            scrollToBottom(smooth);
        }
    }

    /**
     * Steps the selection by one day. Inside the week this only changes the selected column. From
     * the first column going left, or the last column going right, it moves to the adjacent week
     * with a slide.
     */
    private void moveByDay(boolean right) {
        PWENclicksManager.getSharedInstance().sendData("tmv.wm");
        CalendarDate selectedDate = SelectedDateManager.getInstance().getSelectedDate();
        CalendarDate nextDate;
        if (getFirstDayIndex() == 0 && !right) {
            nextDate = selectedDate.plusDays(-1);
        } else if (getFirstDayIndex() == 6 && right) {
            nextDate = selectedDate.plusDays(1);
        } else {
            int pos = getFirstDayIndex();
            int nextPos = right ?  (pos + 1) : (pos - 1);
            moveToDay(nextPos);
            return;
        }

        moveWeek(right, nextDate);
    }

    static void access$6700(WeekTimeFragment fragment, boolean right) {
        fragment.moveByDay(right);
    }

    /**
     * Grows the given all-day view to 95 dp over DURATION_300_ALT, shows the block overlay and
     * hides the arrow. While the strip is expanded, the hour grid is hidden from accessibility and
     * the overlay itself is not announced; collapseAllDayView restores the grid setting.
     */
    private void expandAllDay(View view) {
        View blockView = currentFrameView.findViewById(R.id.week_time_block);
        blockView.setVisibility(View.VISIBLE);
        currentFrameView.findViewById(R.id.week_time_arrow).setVisibility(View.GONE);

        ValueAnimator animator = ValueAnimator.ofObject(new HeightEvaluator(view),
                view.getHeight(), (int) DensityUtils.toPixel(95.0f));
        animator.setDuration(DURATION_300_ALT);
        animator.addListener(new AllDayExpandListener(this));
        animator.start();
        ViewCompat.setImportantForAccessibility(blockView,
                ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
        ViewCompat.setImportantForAccessibility(currentScrollView,
                ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }

    /**
     * 일정 존재 유무에 따른 하단 Footer에 대한 새로고침.
     */
    private void updateFooter(CalendarDate date) {

        // Returns early once the fragment is no longer added to its activity, since getString and
        // inflation below need an attached activity.
        if(!isAdded()){
            return ;
        }

        // 하단 footer 생성
        View staticLayout = currentScrollView.findViewById(R.id.week_time_footer_view);
        if (DeviceInfo.isTablet()) {
            staticLayout.setVisibility(View.GONE);
            return;
        }
        staticLayout.setOnClickListener(this);
        TableLayout l = (TableLayout) currentScrollView
                .findViewById(R.id.week_time_footer_view_table_layout);
        // Cleared first so repeated refreshes do not stack rows.
        l.removeAllViews();
        ArrayList<ScheduleItem> events = getWeekEvents();
        addFooterItems(events, l);
        // 내일 일정 남은 정보 설정
        addRemainFooter(events, l);
    }

    /**
     * 현재 시각으로 스크롤하기
     * @param smooth enable scroll
     */
    private void scrollToToday(boolean smooth) {
        CalendarDate todayDate = new CalendarDate();
        scrollToTime(todayDate.getHourOfDay(), todayDate.getMinuteOfHour(), smooth);
    }

    /**
     * 스크롤 영역의 가장 아래로 스크롤하기
     * @param smooth enable scroll
     */
    private void scrollToBottom(boolean smooth) {
        // Targets the full height of the scroll content.
        int height = currentScrollView.getChildAt(0).getHeight();
        if (smooth) {
            currentScrollView.smoothScrollTo(0, height);
        } else {
            currentScrollView.setScrollY(height);
        }
    }

    /**
     * Returns the first strip when the given view is current and the second otherwise; setupFrames
     * always passes the second strip, which makes the halves alternate.
     */
    private WeekSimpleView getSimpleViewFor(View frameView) {
        if (frameView == currentSimpleView) {
            return firstWeekSimpleView;
        } else {
            return secondWeekSimpleView;
        }

    }

    /**
     * Pushes the week and the selected day to the date strip and asks both inner views to reload
     * from the cache.
     */
    private void refreshEvents(CalendarDate weekDate) {
        currentSimpleView.setDates(weekDate, selectedDate);
        currentScrollView.getInnerView().updateEvents();
        currentAllDayView.getInnerView().updateEvents();
    }

    /** 1. get scrollable view */
    private WeekTimeScrollView getScrollViewFor(View frameView) {
        // Same alternation rule as getSimpleViewFor, applied to the scroll views.
        if (frameView == currentScrollView) {
            return firstWeekTimeScrollView;
        } else {
            return secondWeekTimeScrollView;
        }
    }

    /**
     * Same alternation rule, applied to the all-day views.
     */
    private WeekTimeAlldayView getAllDayViewFor(View frameView) {
        if (frameView == currentAllDayView) {
            return firstWeekTimeAllDayView;
        } else {
            return secondWeekTimeAllDayView;
        }
    }

    private void loadEvents(CalendarDate weekDate) {
        ScheduleRepository.getInstance().loadWeekSchedules(weekDate, false);
    }

    /**
     * Same alternation rule, applied to the frames.
     */
    private View getFrameViewFor(View frameView) {
        if (frameView == currentFrameView) {
            return firstWeekTimeFrameView;
        } else {
            return secondWeekTimeFrameView;
        }
    }

    /**
     * 일정 list 구조를 canvas 그리기가 가능한 구조로 변환한다.
     * @param weekDate
     */
    private void layoutEvents(CalendarDate weekDate) {

        ScheduleRepository repository = ScheduleRepository.getInstance();
        LongSparseArray<ArrayList<ScheduleItem>> obj = repository.getWeekSchedules();
        // When the repository has no list for this week, it is asked for one and the cache keeps
        // whatever it held; otherwise the list is split into columns.
        ArrayList<ScheduleItem> source = obj.get(weekDate.getTimeInMillis());
        if (source == null) {
            repository.requestWeekSchedules(weekDate, false);
            return;
        }
        // lot receives the entries stored as the all-day columns and lot1 those stored as the
        // timed columns, seven lists each.
        ArrayList<ArrayList<ScheduleItem>> lot = new ArrayList<ArrayList<ScheduleItem>>();
        ArrayList<ArrayList<ScheduleItem>> lot1 = new ArrayList<ArrayList<ScheduleItem>>();
        for (int i = 0; i < 7; i++) {
            ArrayList<ScheduleItem> item = new ArrayList<ScheduleItem>();
            lot.add(item);

            ArrayList<ScheduleItem> item2 = new ArrayList<ScheduleItem>();
            lot1.add(item2);
        }
        int firstDay = getWeekStartDay();
        CalendarDate dates = weekDate.copy().atStartOfDay();
        CalendarDate d1 = dates;
        CalendarDate d2 = d1.plusDays(1);
        CalendarDate d3 = d1.plusDays(2);
        CalendarDate d4 = d1.plusDays(3);
        CalendarDate d5 = d1.plusDays(4);
        CalendarDate d6 = d1.plusDays(5);
        CalendarDate d7 = d1.plusDays(6);
        CalendarDate d8 = d1.plusDays(7);
        // section[i] is midnight of column i and section[i + 1] ends that column; the eighth entry
        // closes the last column.
        CalendarDate[] section = {
                d1, d2, d3, d4, d5, d6, d7, d8
        };
        // insert events into section blocks
        for (ScheduleItem block : source) {

            int idx = 0;
            // The start weekday gives the first column; setting 1 is a Sunday-start week.
            if (firstDay == 1) {
                idx = block.getStartDate().getSundayBasedDayOfWeek() - 1;
            } else {
                idx = block.getStartDate().getMondayBasedDayOfWeek() - 1;
            }
            boolean alldayOverflow = false;
            // Timed GENERAL events spanning less than one day by getDaysUntil go to the timed
            // columns. All-day items, longer events and other types go to the all-day columns.
            if (block.getScheduleType() == ScheduleType.GENERAL && !block.isAllDay()) {
                int countDays = block.getStartDate().getDaysUntil(block.getEndDate());
                if (countDays < 1) {
                    alldayOverflow = true;
                }
            }
            ScheduleItem cur = block.duplicate();

            // 요일 칸을 넘어가는 일정은 칸마다 나누어 넣는다.
            while (idx < 7) {
                // An event crossing midnight is cut at each boundary. In a Sunday-start week,
                // Tuesday 22:00 to Wednesday 02:00 enters column 2 ending one second before
                // Wednesday midnight. A duplicate starting at that midnight then enters column 3,
                // and the loop stops because 02:00 is before Thursday.
                CalendarDate endOfSection = cur.getEndDate();
                CalendarDate pointer = section[idx + 1];
                ArrayList<ScheduleItem> list = (alldayOverflow ? lot1 : lot).get(idx);
                if (endOfSection.isBefore(pointer)) {
                    list.add(cur);
                    break;
                } else {
                    // Ending one second before the boundary keeps each piece inside its own day.
                    cur.setEndDate(pointer.plusSeconds(-1));
                    list.add(cur);
                    cur = block.duplicate();
                    cur.setStartDate(pointer.copy());
                }
                idx++;
            }
        }
        // Stored under the normalized week start, the same key that getDayEvents and the inner
        // views look up.
        weekEventCache.putWeekLists(dates, lot, lot1);
        currentScrollView.getInnerView().updateEvents();

        // The tallest all-day column sets how many rows the all-day strip reserves.
        int maxEventRows = 0;
        for (ArrayList<ScheduleItem> items : lot) {
            int size = items.size();
            if (maxEventRows <= size) {
                maxEventRows = size;
            }
        }
        currentAllDayView.getInnerView().setMaxRowCount(maxEventRows);
    }

    /**
     * 주간을 이동 애니메이션를 수행한다.
     * @param right
     */
    private void moveByWeek(boolean right) {

        // Moves the shared selection by exactly seven days and renders with clamping at the ends
        // of the viewable range; the slide direction follows right.
        PWENclicksManager.getSharedInstance().sendData("tmv.wm");
        SelectedDateManager controller = SelectedDateManager.getInstance();
        CalendarDate curWeek = controller.getSelectedDate();
        CalendarDate nextWeek = curWeek.plusWeeks(right ? 1 : -1);
        moveToWeek(right, nextWeek, true);
    }

    /**
     * Static bridge to the private moveByWeek.
     */
    static void access$7100(WeekTimeFragment fragment, boolean right) {
        fragment.moveByWeek(right);
    }
    
    /**
     * Returns null while the fragment has no view, otherwise the frame of the pair that is not
     * current.
     */
    private View resolveFrameView(View active) {
        if (active == null) {
            return null;
        }
        if (currentFrameView == secondWeekTimeFrameView) {
            return firstWeekTimeFrameView;
        } else {
            return secondWeekTimeFrameView;
        }
    }

    /**
     * 주어진 날짜가 속한 주의 시작일을 구한다.
     * Asia/Seoul 시간대의 예외 기간은 별도로 처리한다.
     */
    private CalendarDate resolveDisplayWeek(CalendarDate day) {
        // Finds the first day of the week containing day. For the Asia/Seoul zone with a Sunday
        // start, every day inside the exception range maps to that range's start. With a Monday
        // start inside its range, the result equals the normal Monday. The result is truncated to
        // midnight because it serves as the repository and cache key.
        int firstDay = getWeekStartDay();
        CalendarDate aDay = day.copy();
        CalendarDate baseDate;

        if (firstDay == 1 && TextUtils.equals(aDay.getCalendar().getTimeZone().getID(), "Asia/Seoul")
            && aDay.isAfterOrEqual(CalendarDate.getSundayWeekExceptionStart())
            && aDay.isBeforeOrEqual(CalendarDate.getSundayWeekExceptionEnd())) {
            baseDate = CalendarDate.getSundayWeekExceptionStart();

        } else if (firstDay == 2 && TextUtils.equals(aDay.getCalendar().getTimeZone().getID(), "Asia/Seoul")
            && aDay.isAfterOrEqual(CalendarDate.getMondayWeekExceptionStart())
            && aDay.isBeforeOrEqual(CalendarDate.getMondayWeekExceptionEnd())) {
            baseDate = aDay.withMondayBasedDayOfWeek(1);
        } else {
            baseDate = firstDay == 1 ? aDay.withSundayBasedDayOfWeek(1) : aDay.withMondayBasedDayOfWeek(1);
        }

        return baseDate.atStartOfDay();
    }

    /**
     * 등장 시 weekday title, frame, 배경을 아래에서 위로 올리는 애니메이션
     */
    private void startShowAnimation(boolean animate) {
        // With animation, the header and frame rise from the screen bottom to their layout top
        // margins while the background drops in from one height above, all over DURATION_400;
        // ShowAnimationListener receives the set's lifecycle events. Without animation, the views
        // are shown at once.
        if (animate) {
            animatorSet = new AnimatorSet();
            animatorSet.setDuration(DURATION_400);
            setWeekdayColor(9128156);
            FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) weekdayTitleView
                    .getLayoutParams();
            ObjectAnimator titleAnim = ObjectAnimator.ofFloat(weekdayTitleView,
                    "y",
                    new float[] {
                            DensityUtils.getScreenHeight(), titleParams.topMargin
                    });
            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) currentFrameView
                    .getLayoutParams();
            ObjectAnimator frameAnim = ObjectAnimator.ofFloat(currentFrameView,
                    "y",
                    new float[] {
                            DensityUtils.getScreenHeight(), frameParams.topMargin
                    });
            FrameLayout.LayoutParams backParams = (FrameLayout.LayoutParams) backgroundView
                    .getLayoutParams();
            ObjectAnimator backAnim = ObjectAnimator.ofFloat(backgroundView,
                    "y",
                    new float[] {
                            -1 * backParams.height, 0
                    });
            animatorSet.playTogether(frameAnim, backAnim, titleAnim);
            animatorSet.addListener(new ShowAnimationListener(this));
            animatorSet.start();
            return;
        }
        showViewsAnimated();
    }

    /**
     * weekday title과 frame을 가운데로 모으며 숨기는 애니메이션
     */
    private void startHideAnimation(boolean hide) {
        // Moves the header and frame to a shared vertical midpoint and slides the background up
        // out of view, all in DURATION_150; the listener is given the title view.
        WeekdayTitleView titleView = this.weekdayTitleView;
        View weekTime = this.currentFrameView;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) currentScrollView
                .getLayoutParams();
        ArrayList<Animator> interpolated = new ArrayList<Animator>();
        for (View scaleTarget : new View[] {
                titleView, weekTime
        }) {
            FrameLayout.LayoutParams headerParams = (FrameLayout.LayoutParams) scaleTarget
                    .getLayoutParams();

            // Midpoint of scroll height plus both top margins: a 1000 px scroll view with margins
            // 40 and 100 gives (1000 + 40 + 100) / 2 = 570.
            ValueAnimator anim = ObjectAnimator.ofFloat(scaleTarget,
                    "y",
                    new float[] {
                            (currentScrollView.getHeight() + headerParams.topMargin + params.topMargin) / 2
                    });
            anim.setDuration(DURATION_150);
            interpolated.add(anim);
        }
        FrameLayout.LayoutParams backParams = (FrameLayout.LayoutParams) backgroundView
                .getLayoutParams();
        ValueAnimator backAnim = ObjectAnimator.ofFloat(backgroundView,
                "y",
                new float[] {
                        0, -1 * backParams.height
                });
        backAnim.setDuration(DURATION_150);
        interpolated.add(backAnim);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(interpolated);
        animatorSet.addListener(new HideAnimationListener(this, titleView));
        animatorSet.start();

    }

    /**
     * 오늘 날짜에 대한 line을 draw한다.
     */

    final void updateTodayLine(View root) {

        if (currentFrameView != null) {
            CalendarDate today = new CalendarDate();
            View mtoday = currentFrameView.findViewById(R.id.week_time_today_line);

            CalendarDate weekd = getCurrentWeekStart();
            CalendarDate weekd2 = weekd.plusWeeks(1);
            if (today.isAfterOrEqual(weekd) && today.isBefore(weekd2)) {
                int m1 = today.getHourOfDay();
                int m2 = today.getMinuteOfHour();
                int baseHour = appSettings.getStartHour();
                // The line is shown only when now falls in the displayed week, and half an hour is
                // added to the minutes to match the touch math. At 9:15 with start hour 0 and an
                // hour height of 100 px, h = 9 + 45/60 = 9.75, so the line sits at y 975.
                float h = (m1 - baseHour) + ((m2 + 30) / 60f);
                float sy = WeekTimeLayoutMetrics.getHourHeight() * h;

                mtoday.setY(sy);
                mtoday.setVisibility(View.VISIBLE);
            } else {
                mtoday.setVisibility(View.GONE);
            }
        }

        // When called without a root, the fragment view is used; with neither, no tick is
        // scheduled.
        if(root == null){
            root = getView();
        }

        if (root == null) {
            return;
        }

        //실시간 10분마다 시간선을 그림.
        root.removeCallbacks(timeTickTask);
        // The earlier removeCallbacks keeps only one tick queued, however often this method runs.
        root.postDelayed(timeTickTask, 600000);
    }

    /**
     * Start-of-day week date from the arguments, or today at midnight when the fragment was built
     * without arguments.
     */
    final CalendarDate getWeekDate() {
        Bundle args = getArguments();
        if (args == null) {
            return CalendarDate.now().atStartOfDay();
        }
        long d = args.getLong(KEY_WEEK);
        return new CalendarDate(d).atStartOfDay();

    }

    /**
     * set up today button attributes.
     */
    private void setupTodayButton() {
        // The button takes clicks through onClick and touches through FloatingButtonTouchListener,
        // and starts at that listener's default x.
        todayButton.setOnClickListener(this);
        todayButton.setOnTouchListener(new FloatingButtonTouchListener());

        todayButton.setX(FloatingButtonTouchListener.getDefaultX());

        todayButton.setContentDescription(getString(R.string.accessibility_go_today,
                SelectedDateManager.getInstance().getTodayInfo().getDisplayText()));

    }

    /**
     * set up basic color background for week views.
     */
    private void setupColors() {
        // All four background views start with the same fixed color value, which showViewsAnimated
        // applies again.
        weekdayTitleView.setBackgroundColor(-7649060);
        backgroundView.setBackgroundColor(-7649060);
        firstWeekSimpleView.setBackgroundColor(-7649060);
        secondWeekSimpleView.setBackgroundColor(-7649060);
    }

    /**
     * Makes both halves of each pair, plus the header and background, invisible; restoreState uses
     * this when startFromMonth is set.
     */
    private void hideViews() {
        List<View> views = getInactiveViews();
        List<View> removals = getActiveViews();
        for (View hideItem : views) {
            hideItem.setVisibility(View.INVISIBLE);
        }

        for (View removeItem : removals) {
            removeItem.setVisibility(View.INVISIBLE);
        }
        weekdayTitleView.setVisibility(View.INVISIBLE);
        backgroundView.setVisibility(View.INVISIBLE);
    }

    /**
     * Scroll View 부분에 대한 모든 view들이 보여진다.
     */
    final void showViews() {
        // Shows only the current half plus the header and background; the other half keeps its
        // visibility.
        List<View> removals = getActiveViews();
        for (View showItem : removals) {
            showItem.setVisibility(View.VISIBLE);
        }
        weekdayTitleView.setVisibility(View.VISIBLE);
        backgroundView.setVisibility(View.VISIBLE);
    }

    /**
     * 진입 시 fade in 애니메이션
     */

    private void animateIn() {
        // Makes the purple_back view visible with the navigation background color, then fades the
        // weektimefragment container from transparent to opaque over DURATION_200; the listener
        // receives that back view.
        animatorSet = new AnimatorSet();
        MainActivity act = (MainActivity) getActivity();
        View backView = act.findViewById(R.id.purple_back);
        backView.setBackgroundColor(ContextCompat.getColor(act, R.color.navi_plan_bg));

        act.findViewById(R.id.daylistfragment);
        View weekTimeFragment = act.findViewById(R.id.weektimefragment);
        backView.setVisibility(View.VISIBLE);

        ArrayList<Animator> interpolated = new ArrayList<Animator>();
        ValueAnimator alphaAnim = ObjectAnimator.ofFloat(weekTimeFragment,
                "alpha",
                new float[] {
                        0, 1.f
                });
        alphaAnim.setDuration(DURATION_200);
        interpolated.add(alphaAnim);

        animatorSet.playTogether(interpolated);
        animatorSet.addListener(new EnterAnimationListener(this, backView));

        animatorSet.start();
    }

    /**
     * 숨겨진 view들을 보여주고 색상을 설정한다.
     */
    final void showViewsAnimated() {
        // Makes the non-current halves visible, restores the base header color and refreshes the
        // pager.
        List<View> removals = getInactiveViews();
        for (View removableItem : removals) {
            removableItem.setVisibility(View.VISIBLE);
        }
        setWeekdayColor(-7649060);
        pagerController.refreshPager();
    }

    private void setupScrollLimits() {
        // Both scroll views get the same start and end hours from settings.
        AppSettings settings = new AppSettings();
        int baseHour = settings.getStartHour();
        int deltaHour = settings.getEndHour();
        firstWeekTimeScrollView.setHourRange(baseHour, deltaHour);
        secondWeekTimeScrollView.setHourRange(baseHour, deltaHour);
    }

    @Override
    public void onCalendarHidden() {

    }

    @Override
    public void onCalendarShown() {

    }

    @Override
    public void refreshAll() {
        // Relays out the displayed week from repository data, rebuilds the footer, and scrolls
        // without animation to the week date from the arguments.
        CalendarDate currentWeek = getCurrentWeekStart();
        layoutEvents(currentWeek);
        updateFooter(currentWeek);
        CalendarDate weekDate = getWeekDate();
        scrollToDate(weekDate, false);
    }

    @Override
    public void onPickerChanged(Picker titlePicker, Picker dayPicker) {
        PWENclicksManager.getSharedInstance().sendData("tmv.change");

        // sync selected day to calendar date model
        if (titlePicker instanceof MonthPicker && dayPicker instanceof DayPicker) {
            MonthPicker monthPicker = (MonthPicker) titlePicker;
            DayPicker subPicker = (DayPicker) dayPicker;

            // Only the month and day come from the pickers; the year stays the currently selected
            // one, and the month value is passed minus one.
            int year = SelectedDateManager.getInstance().getSelectedDate().getYear();
            CalendarDate date = new CalendarDate(year, monthPicker.getValue() - 1, subPicker.getValue());
            SelectedDateManager.getInstance().setSelectedDate(date);

            // set date to specific WeekTime
            moveToDate(date);
        } else {
            // Any other picker pair switches the main view to the week type and refreshes the
            // pager.
            mainViewController.onChangeMainView(ViewType.WEEK);
            pagerController.refreshPager();
        }

    }

    public void moveToDate(CalendarDate nextDate) {

        // 이번주 일 경우
        CalendarDate weekStart = getCurrentWeekStart();
        CalendarDate nextWeek = weekStart.plusWeeks(1);

        // A date inside the displayed week only changes the selected column. Any other date
        // updates the selection, renders with a frame switch and places the frames without
        // animation.
        if (nextDate.isAfterOrEqual(weekStart) && nextDate.isBefore(nextWeek)) {
            int first = getWeekStartDay() == 1 ? nextDate.getSundayBasedDayOfWeek()
                                                                        : nextDate
                                                                                  .getMondayBasedDayOfWeek();
            moveToDay(first - 1);
            return;
        } else {
            SelectedDateManager manager = SelectedDateManager.getInstance();
            manager.setSelectedDate(nextDate);
            setDateAndRefresh(nextDate, true);
            animateFrameSlide(isAllDayExpanded, false);
            refreshViews();

            refreshTitle(false);

        }

    }

    @Override
    public void onClose() {
        // Marks the fragment as closing and drops both subscriptions before the hide animation
        // runs.
        isDestroyed = true;
        ScheduleRepository.getInstance().unregisterListener(this);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(dateChangeReceiver);
        startHideAnimation(true);
    }

    private void refreshTitle(boolean titleShift) {
        // Highlights the selected column in the header and both inner views; titleShift is passed
        // to the header only.
        int idx = getFirstDayIndex();
        weekdayTitleView.selectDay(idx, titleShift);

        // 하위 leaf resource(frame, scrollview)에 대해 선택된 day 설정
        currentScrollView.getInnerView().setSelectedDay(idx);
        currentAllDayView.getInnerView().setSelectedDay(idx);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getIntentFilter decides which broadcasts dateChangeReceiver gets; the start of the today
        // line is delayed 100 ms.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(dateChangeReceiver,
                getIntentFilter());
        currentAllDayView.getInnerView().postDelayed(new TodayLineStartRunnable(this), 100);
    }

    @Override
    public void onClick(View v) {

        int viewId = v.getId();
        // 오늘 버튼을 눌렀을 때
        if (viewId == todayButton.getId()) {

            // Ignored while an enter, show or hide animation is still running.
            if (animatorSet != null && animatorSet.isRunning()) {
                return;
            }

            CalendarDate today = CalendarDate.now();
            // Moves only when today is not already selected; the scroll below runs either way.
            if (today.isSameDay(selectedDate, true) == false) {

                PWENclicksManager
                        .getSharedInstance().sendData("tmv.tday");
                SelectedDateManager manager = SelectedDateManager.getInstance();
                manager.setSelectedDate(today);
                moveToDate(today.copy().atStartOfDay());
            }

            if (DeviceInfo.isTablet()) {
                scrollToToday(true);
                return;
            }

            ArrayList<ScheduleItem> events = getDayEvents(getCurrentWeekStart(), today);

            if (ListUtils.isEmpty(events)) {
                scrollToBottom(true);
                return;
            }

            // Same order as scrollToDate uses for today: the last event in list order that
            // contains now, then the first event starting at or after now, then the bottom.
            for (int i = events.size() - 1; i >= 0; i--) {
                ScheduleItem item = events.get(i);
                if (item.getStartDate().isBeforeOrEqual(today) && item.getEndDate().isAfterOrEqual(today)) {
                    int hour = item.getStartDate().getHourOfDay();
                    int minutes = item.getStartDate().getMinuteOfHour();
                    // 진행 중인 일정 위치로 move
                    scrollToTime(hour, minutes, true);
                    return;
                }
            }

            for (ScheduleItem item : events) {
                if (item.getStartDate().isAfterOrEqual(today)) {
                    int hour = item.getStartDate().getHourOfDay();
                    int minutes = item.getStartDate().getMinuteOfHour();
                    scrollToTime(hour, minutes, true);
                    return;
                }
            }
            // 최저 위치
            scrollToBottom(true);

            return;
        }
        // 다가오는 일정 footer 버튼 클릭에 대한 분기
        // 항목을 직접 클릭했을 경우에는 해당 일정 위치로 이동한다.

        if (viewId == R.id.week_time_footer_view_item_row) {
            // The row tag holds the event id set in addFooterItems. The event is looked up again
            // in a fresh list for tomorrow, and the click is dropped when it is gone.
            long eventId = (Long) v.getTag();
            CalendarDate date2 = CalendarDate.now().plusDays(1).atStartOfDay();
            ArrayList<ScheduleItem> events2 = getWeekEvents();

            if (ListUtils.isEmpty(events2)) {
                return;
            }
            ScheduleItem block = null;
            for (ScheduleItem eventItem : events2) {
                if (eventItem.getId() == eventId) {
                    block = eventItem;
                    break;
                }
            }
            if (block == null) {
                return;
            }
            // Tomorrow is selected before scrolling, so the scroll applies to the frame showing
            // tomorrow's week.
            moveToDate(date2.atStartOfDay());

            int hour = block.getStartDate().getHourOfDay();
            int minutes = block.getStartDate().getMinuteOfHour();
            scrollToTime(hour, minutes, true);

        } else if (viewId == R.id.week_time_footer_view) {
            PWENclicksManager.getSharedInstance().sendData("tmv.tmr");
            CalendarDate date2 = CalendarDate.now().plusDays(1).atStartOfDay();
            ArrayList<ScheduleItem> events2 = getWeekEvents();

            if (ListUtils.isEmpty(events2)) {
                return;
            }

            // Tapping the footer background jumps to tomorrow and scrolls to the first previewed
            // event.
            ScheduleItem block = events2.get(0);
            moveToDate(date2.atStartOfDay());

            int hour = block.getStartDate().getHourOfDay();
            int minutes = block.getStartDate().getMinuteOfHour();
            scrollToTime(hour, minutes, true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onClose. The hosting activity must implement both
        // PagerController and MainViewController, or the casts below throw ClassCastException.
        ScheduleRepository.getInstance().registerListener(this);


        pagerController = (PagerController) getActivity();
        mainViewController = (MainViewController) getActivity();
    }

    @Override
    public void onFragmentDetached() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	View inflated = inflater.inflate(R.layout.week_time_view, container, false);
    	// Views must be bound before the setup calls, which all touch bound fields.
    	ButterKnife.bind(this, inflated);
    	
    	setupColors();
        setupScrollLimits();
        setupTodayButton();
        CalendarDate weekDate = getWeekDate();
        // Renders with a frame switch on the freshly inflated root, since getView is still null
        // inside onCreateView.
        setDateAndRender(weekDate, true, inflated);
        refreshTitle(false);
        return inflated;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the pending initial scroll so it cannot run while the fragment is stopped.
        handler.removeCallbacks(initialScrollTask);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments bundle is handed to restoreState as its state.
        restoreState(view, getArguments());
    }

}
