/*
 * Lays out a week screen from three ViewPagers and five line views in two columns and keeps them
 * in step. A day pager, a quarter of the height tall in the left column, sits above a left
 * week-grid pager, and a right week-grid pager fills the right column. Both week pagers use
 * WeekPageIndex positions and mirror each other's scrolling through PagerSyncListener, while the
 * day pager uses WeekPages positions and is moved from code. Page changes on the right pager, and
 * calls to showDate, setItemAndRefresh and refreshPages, become EventBus posts such as
 * DateSelectedEvent and NextDateEvent. Event data from setItems is read lazily by each grid page,
 * and left-pager page creation and destruction go to a PageLifecycleListener.
 */
package com.nhn.android.calendar.feature.main.week.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.RequestManager;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.common.support.util.ThemeUtils;
import com.nhn.android.calendar.core.mobile.datastore.MobileDataStore;
import com.nhn.android.calendar.feature.main.week.logic.WeekEventData;
import com.nhn.android.calendar.feature.main.week.logic.WeekPageIndex;
import com.nhn.android.calendar.feature.main.week.logic.WeekPages;
import com.nhn.android.calendar.feature.main.week.logic.WeekPresenter;
import com.nhn.android.calendar.legacy.datetime.DateConverter;
import com.nhn.android.calendar.legacy.datetime.DatePeriod;
import com.nhn.android.calendar.legacy.datetime.DateTimeUtils;
import com.nhn.android.calendar.legacy.datetime.TimeRange;
import com.nhn.android.calendar.legacy.event.EventBus;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import dayevent.DayEventData;

/**
 * Child indices are fixed by init: 0 is the day pager, 1 the left pager and 2 the right pager,
 * then four VERTICAL_TAG lines and one HORIZONTAL_TAG line. Measuring and layout depend on that
 * order.
 */
public class WeekViewLayout extends ViewGroup {

    private static final String VERTICAL_TAG = "vertical";
    private static final String HORIZONTAL_TAG = "horizontal";
    /**
     * layoutChildren places the n-th VERTICAL_TAG line at n quarters of the height, so the four
     * lines land at 0, 1/4, 1/2 and 3/4.
     */
    private static final int VERTICAL_LINE_COUNT = 4;

    private DayViewPager dayPager;
    private ViewPager leftPager;
    private ViewPager rightPager;
    private WeekPagerAdapter leftAdapter;
    private WeekPagerAdapter rightAdapter;
    private DayPagerAdapter dayAdapter;

    private DateRangeChangedListener dateRangeListener;
    /**
     * Set by showDate and setItemAndRefresh when the right pager will change page, so the
     * onPageSelected caused by that move from code is consumed once instead of being handled as a
     * swipe.
     */
    private boolean ignorePageSelect;
    /**
     * -1 means no day index is known yet; isDifferentDayOfWeek treats that as no difference.
     */
    private int dayOfWeek = -1;
    /**
     * The outer key is the start date of a week-grid page's period, as built in getMonthEvents;
     * the inner key is a day. setItems replaces the whole map.
     */
    private Map<LocalDate, Map<LocalDate, DayEventData>> events = new HashMap<>();
    /**
     * Passed to each day view as it is bound; it stays null until a right-pager page is selected
     * or setItemAndRefresh runs.
     */
    private DatePeriod selectedPeriod;
    private PageLifecycleListener pageLifecycleListener;
    private RequestManager requestManager;

    int lineHeight;
    int lineColor;

    /**
     * Shared by the left and right grid adapters; an entry is removed when either pager destroys
     * that position, and all entries are dropped in refreshPages.
     */
    private WeekViewCache cache = new WeekViewCache();
    private WeekPresenter presenter;

    public WeekViewLayout(Context context) {
        super(context);
        init(context);
    }

    public WeekViewLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WeekViewLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private boolean isThirdChild(int i) {
        return i == 2;
    }

    private boolean isVerticalLine(View child) {
        return child.getTag() != null && child.getTag().toString().equals(VERTICAL_TAG);
    }

    private void postClearSelectionEvent() {
        EventBus.post(new WeekViewEvents.ClearSelectionEvent());
    }

    private void postNextDate(DatePeriod datePeriod) {
        // Posts the day after the period's start.
        EventBus.post(new WeekViewEvents.NextDateEvent(datePeriod.getStart().clone().addDays(1)));
    }

    // Day pager top-left, left pager below it, right pager on the right half; lines drawn over them.
    private void layoutChildren() {
        int x = 0;
        int y = 0;
        int quarterHeight = getMeasuredHeight() / 4;
        int halfWidth = getMeasuredWidth() / 2;
        int quarterCount = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isVerticalLine(child)) {
                // For an 800px-high view, quarterHeight is 200 and the lines sit at 0, 200, 400
                // and 600.
                int top = quarterHeight * quarterCount;
                int bottom = top + child.getMeasuredHeight();
                child.layout(0, top, child.getMeasuredWidth(), bottom);
                quarterCount++;
            } else if (isHorizontalLine(child)) {
                // A single line at the column boundary, as tall as the full height measured in
                // measureLines.
                child.layout(halfWidth, 0, halfWidth + child.getMeasuredWidth(), child.getMeasuredHeight());
            } else {
                // Trace: child 0 goes to (0,0), then y becomes quarterHeight; child 1 goes to
                // (0,quarterHeight), then x becomes halfWidth and y becomes 0; child 2 goes to
                // (halfWidth,0). For a 1000x800 view that gives (0,0), (0,200) and (500,0).
                child.layout(x, y, x + halfWidth, y + child.getMeasuredHeight());
                x = isSecondChild(i) ? halfWidth : 0;
                y = i == 0 ? quarterHeight : 0;
            }
        }
    }

    private void moveToDate(DatePeriod datePeriod, boolean smooth) {
        int pageIndex = WeekPages.getPageIndex(datePeriod);
        moveToWeek(datePeriod, smooth, pageIndex);
    }

    /**
     * pageIndex is a WeekPages index for the day pager, not a WeekPageIndex one. The selection is
     * posted before the day pager moves.
     */
    private void moveToWeek(DatePeriod datePeriod, boolean smooth, int pageIndex) {
        postDateSelected(datePeriod);

        dayPager.setCurrentItem(pageIndex, smooth);
    }

    private void movePagers(DatePeriod datePeriod, boolean smooth) {
        // Both week pagers go to the same page. The right pager's move fires the onPageSelected
        // listener from setupListeners unless that page is already current.
        int pageIndex = WeekPageIndex.getPageIndex(datePeriod);
        leftPager.setCurrentItem(pageIndex, smooth);
        rightPager.setCurrentItem(pageIndex, smooth);
    }


    private void initLeftPager(Context context) {
        leftPager = new ViewPager(context);
        leftPager.setPadding(0, 0, 0, 0);
        leftAdapter = new WeekPagerAdapter(WeekGridView.PageAlign.LEFT);
        leftPager.setAdapter(leftAdapter);
        addView(leftPager);
    }

    private void addLines(Context context) {
        for (int i = 0; i < VERTICAL_LINE_COUNT; i++) {
            addView(createLine(context, VERTICAL_TAG, lineColor));
        }
        addView(createLine(context, HORIZONTAL_TAG, lineColor));
    }

    /**
     * Added first so that it is child 0, the quarter-height cell in measureLines and
     * layoutChildren.
     */
    private void initDayPager(Context context) {
        dayPager = new DayViewPager(context);
        dayPager.setPagingEnabled(false);
        dayAdapter = new DayPagerAdapter();
        dayPager.setAdapter(dayAdapter);
        addView(dayPager);
    }

    private void setupListeners() {
        // Each pager drives the other, so a drag on either side scrolls both.
        leftPager.addOnPageChangeListener(new PagerSyncListener(leftPager, rightPager));
        rightPager.addOnPageChangeListener(new PagerSyncListener(rightPager, leftPager));
        // Only the right pager reports selections, so each page change is handled once even though
        // both pagers move.
        rightPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                DatePeriod period = WeekPageIndex.getPeriod(position);

                // Stored before the ignore check so that selectedPeriod follows the page even for
                // moves made from code.
                selectedPeriod = period;

                // One-shot: the flag is cleared here, so only the first selection after showDate
                // or setItemAndRefresh is swallowed, and dayOfWeek keeps the value those calls
                // set.
                if (ignorePageSelect) {
                    ignorePageSelect = false;
                    return;
                }

                if (dateRangeListener != null) {
                    dateRangeListener.onDateChanged(period);
                }

                // The day pager is moved with animation only when a day index is known, it differs
                // from the new start's day of week, and the start is not the first day of the
                // week. moveToDate then posts DateSelectedEvent, followed by a NextDateEvent for
                // the start plus one day. Otherwise only the selection is posted.
                if (isDifferentDayOfWeek(period) && !DateTimeUtils.isFirstDayOfWeek(period.getStart())) {
                    moveToDate(period, true);
                    postNextDate(period);
                } else {
                    postDateSelected(period);
                }

                // Recorded after the comparison above, so the next swipe compares against this
                // page.
                dayOfWeek = WeekPages.getDayIndex(period);
            }
        });
    }

    private boolean isDifferentDayOfWeek(DatePeriod period) {
        // Compares the stored index with getDayOfWeek of the period start and returns false while
        // dayOfWeek is -1.
        return dayOfWeek != -1 && dayOfWeek != period.getStart().getDayOfWeek();
    }

    private void initRightPager(Context context) {
        rightPager = new ViewPager(context);
        rightPager.setPadding(0, 0, 0, 0);
        rightAdapter = new WeekPagerAdapter(WeekGridView.PageAlign.RIGHT);
        rightPager.setAdapter(rightAdapter);
        addView(rightPager);
    }

    private boolean isSecondChild(int i) {
        return i == 1;
    }

    private void measureLines(int widthMeasureSpec, int heightMeasureSpec) {
        // For a 1000x800 spec, w is 500 and h is 200. Vertical-tag lines are 1000 wide and
        // lineHeight tall; the horizontal-tag line is lineHeight wide and 800 tall.
        int w = MeasureSpec.getSize(widthMeasureSpec) / 2;
        int h = MeasureSpec.getSize(heightMeasureSpec) / 4;
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isVerticalLine(child)) {
                child.measure(getChildMeasureSpec(widthMeasureSpec, 0, MeasureSpec.getSize(widthMeasureSpec)),
                        getChildMeasureSpec(heightMeasureSpec, 0, lineHeight));
            } else if (isHorizontalLine(child)) {
                child.measure(getChildMeasureSpec(widthMeasureSpec, 0, lineHeight),
                        getChildMeasureSpec(heightMeasureSpec, 0, measuredHeight));
            } else {
                // Pager heights: child 0 gets h (200), child 1 gets the remaining 600 and child 2
                // the full 800, each w wide.
                int viewHeightMeasureSpec = h;
                if (isSecondChild(i)) {
                    viewHeightMeasureSpec = measuredHeight - h;
                } else if (isThirdChild(i)) {
                    viewHeightMeasureSpec = measuredHeight;
                }

                child.measure(getChildMeasureSpec(widthMeasureSpec, 0, w),
                        getChildMeasureSpec(heightMeasureSpec, 0, viewHeightMeasureSpec));
            }
        }

        // Saves the day pager's height, a quarter of the spec height, on every measure pass, after
        // the children are measured.
        MobileDataStore.getInstance().setWeekViewHeight(dayPager.getMeasuredHeight());
    }

    private View createLine(Context context, String tag, int color) {
        View view = new View(context);
        view.setTag(tag);
        view.setBackgroundColor(color);
        return view;
    }

    private void init(Context context) {
        // Dimensions come first because addLines reads lineColor. Pagers are added before the
        // lines to fix child indices 0 to 2, and listeners are attached only once both week pagers
        // exist.
        initDimens();
        initDayPager(context);
        initLeftPager(context);
        initRightPager(context);
        setupListeners();
        addLines(context);
    }

    private void initDimens() {
        lineHeight = getResources().getDimensionPixelSize(R.dimen.week_view_line_height);
        lineColor = ThemeUtils.getThemeColor(this, R.color.theme_line_sub_info_alpha_20);
    }

    private boolean isHorizontalLine(View child) {
        return child.getTag() != null && child.getTag().toString().equals(HORIZONTAL_TAG);
    }


    void clearSelection() {
        postClearSelectionEvent();
    }

    void refreshPages() {
        if (rightPager == null) {
            return;
        }

        // Drops all cached grid data. It then derives the period again from the right pager's
        // current page and snaps all three pagers to it without animation.
        cache.clear();
        DatePeriod datePeriod = WeekPageIndex.getPeriod(rightPager.getCurrentItem());
        dayOfWeek = WeekPages.getSelectedDayIndex(datePeriod);
        int pageIndex = WeekPages.getSelectedPageIndex(datePeriod);
        movePagers(datePeriod, false);
        moveToWeek(datePeriod, false, pageIndex);
        clearSelection();
    }

    public void postDateSelected(DatePeriod d) {
        EventBus.post(new WeekViewEvents.DateSelectedEvent(d));
    }

    public void showDate(DatePeriod datePeriod, boolean smooth) {
        // Set only when the right pager will really change page: setCurrentItem to the current
        // item raises no onPageSelected, so a flag set then would swallow the next real swipe.
        ignorePageSelect = rightPager.getCurrentItem() != WeekPageIndex.getPageIndex(datePeriod);
        dayOfWeek = WeekPages.getSelectedDayIndex(datePeriod);
        int pageIndex = WeekPages.getSelectedPageIndex(datePeriod);
        movePagers(datePeriod, smooth);
        moveToWeek(datePeriod, smooth, pageIndex);
    }

    public void unregisterEvents() {
        dayAdapter.unregisterViews();
        leftAdapter.unregisterViews();
        rightAdapter.unregisterViews();
    }

    // Multi-touch gestures are cancelled for the children.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // An event with two or more pointers is turned into ACTION_CANCEL and still dispatched, so
        // children end their current gesture. true is returned so this layout keeps receiving the
        // stream.
        if (ev.getPointerCount() > 1) {
            ev.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(ev);
            return true;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Ignores the given bounds and places children from measured sizes alone.
        layoutChildren();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sets this view's own measured size first; measureLines then sizes every child from the
        // raw specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureLines(widthMeasureSpec, heightMeasureSpec);
    }

    public void setDateRangeChangedListener(DateRangeChangedListener listener) {
        dateRangeListener = listener;
    }

    public void setItemAndRefresh(DatePeriod datePeriod) {
        ignorePageSelect = rightPager.getCurrentItem() != WeekPageIndex.getPageIndex(datePeriod);
        dayOfWeek = WeekPages.getSelectedDayIndex(datePeriod);
        int pageIndex = WeekPages.getSelectedPageIndex(datePeriod);
        // Unlike showDate, it also records selectedPeriod, which day views receive when they are
        // next bound.
        selectedPeriod = datePeriod;

        movePagers(datePeriod, false);
        moveToWeek(datePeriod, false, pageIndex);
    }

    public void setItems(WeekEventData weekEventData) {
        // Grid pages read events lazily through getDayEventData, so lookups after this call see
        // the new map.
        events = weekEventData.getEventMap();
        EventBus.post(new WeekViewEvents.EventsLoadedEvent(weekEventData.getRange()));
    }

    public void setPageLifecycleListener(PageLifecycleListener listener) {
        this.pageLifecycleListener = listener;
    }

    public void setPresenter(WeekPresenter presenter) {
        this.presenter = presenter;
    }

    public void setRequestManager(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public interface DateEventSource {
        DayEventData getDayEventData(LocalDate date);
    }

    public class WeekPagerAdapter extends PagerAdapter {
        /**
         * The page count comes from WeekPageIndex, the same index space movePagers uses.
         */
        int count = WeekPageIndex.getPageCount();
        private WeekGridView.PageAlign align;
        private SparseArrayCompat<WeekGridAdapter> gridAdapters = new SparseArrayCompat<>();
        private final ArrayList<Object> gridViews = new ArrayList<>();

        WeekPagerAdapter(WeekGridView.PageAlign align) {
            this.align = align;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Releases and clears the grid and forgets its adapter and cached data for this
            // position before removing the view. Because the cache is shared, whichever pager
            // destroys the position removes its entry.
            WeekGridView weekGridView = (WeekGridView) object;
            weekGridView.release();
            weekGridView.clear();
            gridViews.remove(weekGridView);
            gridAdapters.remove(position);
            cache.remove(position);
            container.removeView(weekGridView);
            notifyPageDestroyed(position);
        }

        private void notifyPageDestroyed(int position) {
            // Only the LEFT adapter reports, so the listener gets one call per position rather
            // than one per pager. pageLifecycleListener is used without a null check, so it must
            // be set before the left pager creates or destroys pages.
            if (align == WeekGridView.PageAlign.LEFT) {
                pageLifecycleListener.onPageDestroyed(position);
            }
        }

        private DayEventData getDayEventData(int position, LocalDate date) {
            Map<LocalDate, DayEventData> monthEvents = getMonthEvents(position);
            // A missing date yields a new DayEventData with an empty list and null, never null
            // itself.
            return monthEvents.containsKey(date) ? monthEvents.get(date) : new DayEventData(new ArrayList<>(), null);
        }

        @Override
        public int getCount() {
            return count;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            WeekGridView gridView = new WeekGridView(container.getContext());
            gridView.setAlign(align);

            @NonNull WeekGridAdapter weekGridAdapter = createGridAdapter(position, gridView);
            gridAdapters.put(position, weekGridAdapter);
            gridView.setAdapter(weekGridAdapter);

            container.addView(gridView);
            notifyPageCreated(position);

            gridViews.add(gridView);
            return gridView;
        }

        @NonNull
        private WeekGridAdapter createGridAdapter(int position, WeekGridView gridView) {
            WeekGridAdapter weekGridAdapter = new WeekGridAdapter(position, cache,
                    this::postDayClick, align, presenter, requestManager, date -> getDayEventData(position, date));
            gridView.prepare();
            return weekGridAdapter;
        }

        private void postDayClick(TimeRange timeRange) {
            // Ranges that DateTimeUtils.isValidRange rejects are dropped without posting.
            if (DateTimeUtils.isValidRange(timeRange)) {
                EventBus.post(new WeekViewEvents.DayClickEvent(timeRange, align));
            }
        }

        private Map<LocalDate, DayEventData> getMonthEvents(int position) {
            // The key is the page period's start converted to LocalDate. A missing entry yields a
            // fresh empty map that is not stored.
            LocalDate eventBindingKey = DateConverter.toLocalDate(WeekPageIndex.getPeriod(position).start);
            Map<LocalDate, DayEventData> monthEvents = events.get(eventBindingKey);
            return monthEvents == null ? new HashMap<>() : monthEvents;
        }

        private void notifyPageCreated(int position) {
            if (align == WeekGridView.PageAlign.LEFT) {
                pageLifecycleListener.onPageCreated(position);
            }
        }

        public void unregisterViews() {
            // Covers every grid view created and not yet destroyed by this adapter.
            for (Object view : gridViews) {
                EventBus.unregister(view);
            }
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    public class DayPagerAdapter extends PagerAdapter {
        private int count = WeekPages.getPageCount();
        private final ArrayList<Object> views = new ArrayList<>();

        DayPagerAdapter() {
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Each day view is registered on EventBus when created, so it is unregistered here
            // before it leaves the list and the container.
            EventBus.unregister(object);
            views.remove(object);
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return count;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            WeekDayView view1 = new WeekDayView(container.getContext());
            EventBus.register(view1);
            views.add(view1);
            // Bound with the WeekPages date for this position and the current selectedPeriod,
            // which may be null.
            view1.bind(WeekPages.getPageDate(position), selectedPeriod);
            // Any click posts a PageClickEvent; the clicked view is not used.
            view1.setOnClickListener(WeekViewLayout.DayPagerAdapter::postPageClick);
            container.addView(view1);
            return view1;
        }

        private static void postPageClick(View ignore) {
            EventBus.post(new WeekViewEvents.PageClickEvent());
        }

        public void unregisterViews() {
            for (Object view : views) {
                EventBus.unregister(view);
            }
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    // Keeps the target pager scrolled in step with the source pager.
    public class PagerSyncListener implements ViewPager.OnPageChangeListener {
        private ViewPager source;
        private ViewPager target;

        private int scrollState = ViewPager.SCROLL_STATE_IDLE;

        PagerSyncListener(ViewPager source, ViewPager target) {
            this.source = source;
            this.target = target;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Skipped while this listener's source pager is idle, so only a pager that is being
            // dragged or settling pushes its scroll position to the other.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                return;
            }

            // Copies the raw horizontal offset; both pagers are laid out half-width and share the
            // WeekPageIndex count, so the same offset matches the same page.
            target.scrollTo(source.getScrollX(), 0);
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // When scrolling stops, the target snaps to the source's page without animation so
                // that both settle on the same item.
                target.setCurrentItem(source.getCurrentItem(), false);
            }
        }
    }

    interface DateRangeChangedListener {
        void onDateChanged(DatePeriod datePeriod);
    }

    /**
     * Only the LEFT WeekPagerAdapter calls these, with WeekPageIndex positions.
     */
    interface PageLifecycleListener {
        void onPageCreated(int index);

        void onPageDestroyed(int index);
    }
}
