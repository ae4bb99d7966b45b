/*
 * Lays out a week screen as three pagers plus thin divider views. A mini-month pager that cannot
 * be swiped sits in the top quarter of the left half. A week pager fills the rest of the left
 * half, and a second week pager spans the right half. The two week pagers mirror each other's
 * scrolling through a pair of PageChangeSync listeners, but only the right pager's page selection
 * drives the rest: it updates selectedRange, moves the mini month when the month changes and posts
 * events on EventBusProvider. setDateRange and setItemAndRefresh move all three pagers in code and
 * set suppressPageSelect so that move is not reported like a user swipe; measuring and layout both
 * depend on the child order fixed in init.
 */
package com.nhn.android.calendar.ui.main.week;

import android.content.Context;
import android.util.AttributeSet;
import android.util.LongSparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.preferences.DisposablePreferences;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.support.date.DatetimeUtils;
import com.nhn.android.calendar.support.event.EventBusProvider;

public class WeekViewLayout extends ViewGroup {

    /**
     * Receives the week range each time the right pager settles on a new page from a swipe; moves
     * made while suppressPageSelect is set do not reach it.
     */
    interface DateRangeChangedListener {
        void onDateRangeChanged(DatetimeRange dateRangeChanged);
    }

    /**
     * Tag values that tell divider views from pagers; a "vertical" line is measured full width and
     * lineHeight tall, the "horizontal" one lineHeight wide and full height.
     */
    private static final String VERTICAL_TAG = "vertical";
    private static final String HORIZONTAL_TAG = "horizontal";

    /**
     * Number of full-width divider strips, placed at 0, 1/4, 2/4 and 3/4 of the height.
     */
    private static final int VERTICAL_LINE_COUNT = 4;

    /**
     * Filled by the generated binding when init calls ButterKnife.bind; firstLineColor paints only
     * the top strip, lineColor the other strips and the middle separator.
     */
    @BindColor(R.color.theme_line_sub_info_alpha_20)
    int firstLineColor;
    @BindColor(R.color.theme_line_sub_info_alpha_40)
    int lineColor;
    @BindDimen(R.dimen.week_view_line_height)
    int lineHeight;

    private SwipeViewPager miniMonthPager;
    private ViewPager leftWeekPager;
    private ViewPager rightWeekPager;

    private WeekViewPagerAdapter leftAdapter;
    private WeekViewPagerAdapter rightAdapter;
    private MiniMonthViewPagerAdapter miniMonthAdapter;

    /**
     * Holds a MonthUtils value for the last handled range; -1 means none yet, which keeps
     * isMonthChanged false so the first selection never moves the mini month.
     */
    private int currentMonth = -1;
    /**
     * Set before a move in code that will change the right pager's page, and cleared by the single
     * onPageSelected call that move causes, which then returns early.
     */
    private boolean suppressPageSelect;

    private DateRangeChangedListener dateRangeChangedListener;
    /**
     * Range the mini-month pages are given when instantiated, so each new page gets the value
     * current at that moment.
     */
    private DatetimeRange selectedRange;
    private WeekPresenter presenter;
    private RequestManager requestManager;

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

    /**
     * Posts day 1 of the range's start month, e.g. a week starting on the 17th posts the 1st of
     * that month; withDayOfMonth is applied to a clone of the start.
     */
    private void postMonthChangedEvent(DatetimeRange dateRangeChanged) {
        Datetime monthChangeDatetime = dateRangeChanged.getStart().clone().withDayOfMonth(1);
        EventBusProvider.post(new WeekViewEvents.MonthChangedEvent(monthChangeDatetime));
    }

    public void setDateRangeChangedListener(DateRangeChangedListener dateRangeChangedListener) {
        this.dateRangeChangedListener = dateRangeChangedListener;
    }

    /**
     * Places children by index and tag; for a 1080x1600 view the mini month spans (0,0)-(540,400),
     * the left pager (0,400)-(540,1600) and the right pager (540,0)-(1080,1600).
     */
    private void layoutChildren() {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        int childWidth = width / 2;
        int quaterHeight = height / VERTICAL_LINE_COUNT;

        int verticalLineIndex = 0;
        int currentLeft = 0;
        int currentTop = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (isVerticalLine(view)) {
                // Strips stack at multiples of a quarter height, e.g. y = 0, 400, 800, 1200 for a
                // height of 1600.
                int top = verticalLineIndex * quaterHeight;
                view.layout(0, top, view.getMeasuredWidth(), top + view.getMeasuredHeight());
                verticalLineIndex++;
            } else if (isHorizontalLine(view)) {
                // The single separator sits on the left edge of the right half.
                view.layout(childWidth, 0, childWidth + view.getMeasuredWidth(), view.getMeasuredHeight());
            } else {
                view.layout(currentLeft, currentTop, currentLeft + childWidth, currentTop + view.getMeasuredHeight());
                // next pager: the left one below the mini month, the right one at the top of the right half
                currentLeft = i == 1 ? childWidth : 0;
                currentTop = i == 0 ? quaterHeight : 0;
            }
        }
    }

    /**
     * Indexes 1 and 2 are the left and right week pagers only because init adds the mini month
     * first.
     */
    private boolean isSecondChildIndex(int index) {
        return index == 1;
    }

    private boolean isThirdChildIndex(int index) {
        return index == 2;
    }

    private boolean isVerticalLine(View view) {
        return view.getTag() != null && view.getTag().toString().equals(VERTICAL_TAG);
    }

    private boolean isHorizontalLine(View view) {
        return view.getTag() != null && view.getTag().toString().equals(HORIZONTAL_TAG);
    }

    /**
     * True only once a month has been recorded and the range's start month differs from it.
     */
    private boolean isMonthChanged(DatetimeRange datetimeRange) {
        return (currentMonth != -1) && (currentMonth != datetimeRange.getStart().getMonth());
    }

    private void postWeekViewRefresh() {
        EventBusProvider.post(new WeekViewEvents.WeekViewRefresh());
    }

    private void postSelectedDateRangeChanged(DatetimeRange datetimeRange) {
        EventBusProvider.post(new WeekViewEvents.SelectedDateRangeChanged(datetimeRange));
    }

    /**
     * Uses the page index MonthUtils.getDaysInRange gives for the range as the mini-month
     * position.
     */
    private void selectRange(DatetimeRange dateRange, boolean isSmooth) {
        int index = MonthUtils.getDaysInRange(dateRange);
        applyRange(dateRange, isSmooth, index);
    }

    private void applyRange(DatetimeRange dateRange, boolean isSmooth, int index) {
        postSelectedDateRangeChanged(dateRange);
        miniMonthPager.setCurrentItem(index, isSmooth);
    }

    /**
     * Moves both week pagers to the page WeekUtils.countWeeks gives for the range, left first;
     * each pager's PageChangeSync also pushes its page to the other when it goes idle.
     */
    private void scrollWeekPagers(DatetimeRange dateRange, boolean isSmooth) {
        int index = WeekUtils.countWeeks(dateRange);
        leftWeekPager.setCurrentItem(index, isSmooth);
        rightWeekPager.setCurrentItem(index, isSmooth);
    }

    /**
     * Left and right pagers differ only in the Align given to their adapters, which also travels
     * with each day click.
     */
    private void initLeftPager(Context context) {
        leftWeekPager = new ViewPager(context);
        leftWeekPager.setPadding(0, 0, 0, 0);
        leftAdapter = new WeekViewPagerAdapter(WeekGridView.Align.LEFT);
        leftWeekPager.setAdapter(leftAdapter);
        addView(leftWeekPager);
    }

    /**
     * Lines are added after the pagers so they are drawn on top of them; only the first strip gets
     * firstLineColor.
     */
    private void addLineViews(Context context) {
        for (int i = 0; i < VERTICAL_LINE_COUNT; i++) {
            addView(createLineView(context, VERTICAL_TAG, i == 0 ? firstLineColor : lineColor));
        }
        addView(createLineView(context, HORIZONTAL_TAG, lineColor));
    }

    /**
     * Paging is disabled, so the mini month moves only through setCurrentItem calls from this
     * class.
     */
    private void initMiniMonthPager(Context context) {
        miniMonthPager = new SwipeViewPager(context);
        miniMonthPager.setPagingEnabled(false);
        miniMonthAdapter = new MiniMonthViewPagerAdapter();
        miniMonthPager.setAdapter(miniMonthAdapter);
        addView(miniMonthPager);
    }

    /**
     * Each week pager follows the other, so a swipe on either half moves both; the selection
     * listener goes on the right pager alone so each week change is handled once.
     */
    private void setupPageSync() {
        leftWeekPager.addOnPageChangeListener(new PageChangeSync(leftWeekPager, rightWeekPager));
        rightWeekPager.addOnPageChangeListener(new PageChangeSync(rightWeekPager, leftWeekPager));
        rightWeekPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                DatetimeRange dateRange = WeekUtils.getWeekRangeAt(position);
                // Stored before the suppress check, so moves made in code still change what new
                // mini-month pages receive.
                selectedRange = dateRange;
                // Consumes the flag for this one selection and returns, so no listener call or
                // event follows a move from setDateRange or setItemAndRefresh.
                if (suppressPageSelect) {
                    suppressPageSelect = false;
                    return;
                }
                if (dateRangeChangedListener != null) {
                    dateRangeChangedListener.onDateRangeChanged(dateRange);
                }
                // A month change whose start is not out of range animates the mini month and posts
                // a month-changed event; otherwise only the new selection is posted.
                if (isMonthChanged(dateRange) && !DatetimeUtils.isOutOfRange(dateRange.getStart())) {
                    selectRange(dateRange, true);
                    postMonthChangedEvent(dateRange);
                } else {
                    postSelectedDateRangeChanged(dateRange);
                }
                // Recorded after the comparison, so the next selection is compared with this one.
                currentMonth = MonthUtils.getStartDayIndex(dateRange);
            }
        });
    }

    private void initRightPager(Context context) {
        rightWeekPager = new ViewPager(context);
        rightWeekPager.setPadding(0, 0, 0, 0);
        rightAdapter = new WeekViewPagerAdapter(WeekGridView.Align.RIGHT);
        rightWeekPager.setAdapter(rightAdapter);
        addView(rightWeekPager);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets this view's own size from the specs before the children are sized.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildViews(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Each pager gets half the width; the mini month a quarter of the height, the left pager the
     * remaining three quarters, the right pager the full height.
     */
    private void measureChildViews(int widthMeasureSpec, int heightMeasureSpec) {
        int childWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
        int childHeight = MeasureSpec.getSize(heightMeasureSpec) / 4;
        int wholeHeight =  MeasureSpec.getSize(heightMeasureSpec);

        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (isVerticalLine(view)) {
                int widthSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec, 0,
                        MeasureSpec.getSize(widthMeasureSpec));
                int heightSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpec, 0, lineHeight);
                view.measure(widthSpec, heightSpec);
            } else if (isHorizontalLine(view)) {
                int widthSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec, 0, lineHeight);
                int heightSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpec, 0, wholeHeight);
                view.measure(widthSpec, heightSpec);
            } else {
                int height = childHeight;
                if (isSecondChildIndex(i)) {
                    height = wholeHeight - childHeight;
                } else if (isThirdChildIndex(i)) {
                    height = wholeHeight;
                }
                int widthSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec, 0, childWidth);
                int heightSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpec, 0, height);
                view.measure(widthSpec, heightSpec);
            }
        }

        // Stores the mini month's measured height in DisposablePreferences on every measure pass.
        DisposablePreferences.getInstance().setMiniMonthHeight(miniMonthPager.getMeasuredHeight());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With two or more pointers the event is turned into ACTION_CANCEL, still dispatched so
        // children drop any gesture in progress, and then consumed; single-pointer events pass
        // through unchanged.
        if (ev.getPointerCount() > 1) {
            ev.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(ev);
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    private View createLineView(Context context, String tag, int color) {
        View view = new View(context);
        view.setTag(tag);
        view.setBackgroundColor(color);

        return view;
    }

    /**
     * Only posts WeekViewRefresh on the event bus; pager positions are not touched.
     */
    void refresh() {
        postWeekViewRefresh();
    }

    /**
     * Rebuilds from the right pager's current page: both week pagers jump there without animation,
     * the mini month moves to its index for that week and a refresh is posted.
     */
    void refreshCurrentPage() {
        if (rightWeekPager == null) {
            return;
        }

        DatetimeRange dateRange = WeekUtils.getWeekRangeAt(rightWeekPager.getCurrentItem());
        currentMonth = MonthUtils.getTodayIndex(dateRange);
        int index = MonthUtils.getDaysInRangeWithToday(dateRange);
        scrollWeekPagers(dateRange, false);
        applyRange(dateRange, false, index);
        refresh();
    }

    public void setDateRange(DatetimeRange dateRange, boolean smoothScroll) {
        // The flag is set only when the right pager will really change page; setCurrentItem to the
        // current page fires no onPageSelected, so a flag left set would swallow the next real
        // swipe.
        suppressPageSelect = rightWeekPager.getCurrentItem() != WeekUtils.countWeeks(dateRange);
        currentMonth = MonthUtils.getTodayIndex(dateRange);
        int index = MonthUtils.getDaysInRangeWithToday(dateRange);
        scrollWeekPagers(dateRange, smoothScroll);
        applyRange(dateRange, smoothScroll, index);
    }

    private void init(Context context) {
        // Binding runs first because addLineViews reads firstLineColor and lineColor.
        ButterKnife.bind(this, this);

        // Add order gives the mini month, left and right pagers child indexes 0, 1 and 2, which
        // measuring and layout rely on; setupPageSync needs both week pagers to exist.
        initMiniMonthPager(context);
        initLeftPager(context);
        initRightPager(context);
        setupPageSync();
        addLineViews(context);
    }

    /**
     * Works like setDateRange without animation, and also sets selectedRange directly for the case
     * where the page does not change and onPageSelected never runs.
     */
    public void setItemAndRefresh(final DatetimeRange dateRange) {
        suppressPageSelect = rightWeekPager.getCurrentItem() != WeekUtils.countWeeks(dateRange);
        currentMonth = MonthUtils.getTodayIndex(dateRange);
        int monthIndex = MonthUtils.getDaysInRangeWithToday(dateRange);
        selectedRange = dateRange;
        scrollWeekPagers(dateRange, false);
        applyRange(dateRange, false, monthIndex);
    }

    /**
     * Presenter and request manager are read when each week page's adapter is created, so pages
     * built earlier keep the values current at that time.
     */
    public void setPresenter(WeekPresenter presenter) {
        this.presenter = presenter;
    }

    public void setRequestManager(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    /**
     * Mini-month pages; the count comes from MonthUtils.getStartOffset and each position is turned
     * into a date by MonthUtils.getDateByOffset.
     */
    public class MiniMonthViewPagerAdapter extends PagerAdapter {

        private int pageCount;

        MiniMonthViewPagerAdapter() {
            pageCount = MonthUtils.getStartOffset();
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            MiniMonthView view = new MiniMonthView(container.getContext());
            // Registered here and unregistered in destroyItem, so only pages the pager holds
            // receive bus events.
            EventBusProvider.register(view);
            view.setDateRange(MonthUtils.getDateByOffset(position), selectedRange);
            // A tap anywhere on the mini month posts MonthClickEvent, which carries no date.
            view.setOnClickListener(v -> EventBusProvider.post(new WeekViewEvents.MonthClickEvent()));

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            EventBusProvider.unregister(object);
            container.removeView((View) object);
        }
    }

    /**
     * Week pages for one half of the screen; every page shares the same Align, and the adapter of
     * each live page is kept in adapters keyed by position.
     */
    public class WeekViewPagerAdapter extends PagerAdapter {

        private WeekGridView.Align align;

        int pageCount;

        private LongSparseArray<WeekViewAdapter> adapters;

        WeekViewPagerAdapter(WeekGridView.Align align) {
            adapters = new LongSparseArray<>();
            pageCount = WeekUtils.getWeekCount();
            this.align = align;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            WeekGridView weekGridView = new WeekGridView(container.getContext());
            weekGridView.setAlign(align);
            WeekViewAdapter adapter = createAdapter(position, weekGridView);
            // Removed again in destroyItem, so the map holds only pages the pager currently keeps.
            adapters.put(position, adapter);
            weekGridView.setAdapter(adapter);
            container.addView(weekGridView);
            return weekGridView;
        }

        @NonNull
        private WeekViewAdapter createAdapter(int position, WeekGridView weekGridView) {
            // Each adapter gets the week at this position, the click callback, this half's Align
            // and the current presenter and request manager; the grid joins the bus here and
            // leaves it in destroyItem.
            WeekViewAdapter adapter = new WeekViewAdapter(WeekUtils.getWeekRangeAt(position), this::onDayClicked, align, presenter, requestManager);
            weekGridView.registerBus();
            return adapter;
        }

        /**
         * Dates DatetimeUtils.isSelectable rejects are dropped; others are posted with align so
         * receivers know which half was tapped.
         */
        private void onDayClicked(Datetime datetime) {
            if (!DatetimeUtils.isSelectable(datetime)) {
                return;
            }
            EventBusProvider.post(new WeekViewEvents.DayClickEvent(datetime, align));
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            WeekGridView weekGridView = (WeekGridView) object;
            weekGridView.unregisterBus();
            weekGridView.updateHolders();
            adapters.remove(position);
            container.removeView(weekGridView);
        }
    }

    /**
     * Keeps a target pager aligned with a source pager: while the source drags or settles, the
     * target copies its scroll offset on each callback, and when the source goes idle the target
     * jumps to the same page without animation.
     */
    public class PageChangeSync implements ViewPager.OnPageChangeListener {

        private ViewPager sourcePager;
        private ViewPager targetPager;
        /**
         * Starts idle, so scroll callbacks before any state change are ignored.
         */
        private int scrollState = ViewPager.SCROLL_STATE_IDLE;

        PageChangeSync(ViewPager sourcePager, ViewPager targetPager) {
            this.sourcePager = sourcePager;
            this.targetPager = targetPager;
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                int item = sourcePager.getCurrentItem();
                // The jump without animation ends the mirrored scroll with both halves on the same
                // page.
                targetPager.setCurrentItem(item, false);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                return;
            }
            // Copying raw scrollX lines the pages up because both pagers are measured at the same
            // width, half of this view.
            targetPager.scrollTo(sourcePager.getScrollX(), 0);
        }
    }
}
