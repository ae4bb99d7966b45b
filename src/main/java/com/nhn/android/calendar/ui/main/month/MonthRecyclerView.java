/*
 * Shows one month per adapter position, where position counts months from the solar minimum date,
 * and snaps scrolling to whole months horizontally or to week rows vertically. Orientation comes
 * from MonthViewOrientationType when the layout manager is created. On release or fling a target
 * month is chosen, written to CalendarTime as the selected date, and selectionPending is set; when
 * scrolling goes idle a SelectedDateChangedEvent is posted on the event bus. onScrolled keeps the
 * cached first and last visible positions and scroll offsets, which the touch handlers, marker
 * toggling and white-cover toggling all read.
 */
package com.nhn.android.calendar.ui.main.month;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.SupportDateTime;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.ui.main.month.event.MonthViewEvent;

class MonthRecyclerView extends RecyclerView {

    /**
     * Accumulated absolute horizontal finger travel, in pixels, after which onInterceptTouchEvent
     * takes the gesture from child views.
     */
    private final static float FLING_DISTANCE = 250.0f;
    /**
     * Snap bands for the offset ratio, exclusive at both ends; they are public static and not
     * final, so a change applies to every instance.
     */
    public static double horizontalUpperBound = 0.1;
    public static double horizontalLowerBound = -0.1;
    public static double verticalUpperBound = 0.05;
    public static double verticalLowerBound = -0.1;
    /**
     * A ratio at or above this picks the first visible month on release, below it the last.
     */
    public static double pageThreshold = 0;

    private LinearLayoutManager layoutManager;

    /**
     * Cached from the layout manager in onScrolled; -1 means no visible item.
     */
    private int firstVisiblePosition;
    private int lastVisiblePosition;

    /**
     * Sums of scroll deltas since the last time only one month was visible; the ratio getters also
     * wrap them by one page.
     */
    private int scrollOffsetY;
    private int scrollOffsetX;

    /**
     * Signed vertical finger travel for the current gesture, positive when the finger moves up;
     * onTouchEvent builds it and getVerticalScrollAmount uses its sign.
     */
    private float verticalDistance;
    private float horizontalDistance;

    private float lastTouchX;
    private float lastTouchY;

    private OnMonthChangedListener monthChangedListener;
    private double lastOffset = 0;

    /**
     * Set once a target month has been chosen; blocks a second snap on ACTION_UP and triggers the
     * bus event when scrolling goes idle.
     */
    private boolean selectionPending;
    private int touchDownY;

    public MonthRecyclerView(Context context) {
        this(context, null);
    }

    public MonthRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private MonthLayout getFirstMonthLayout() {
        return (MonthLayout) layoutManager.findViewByPosition(firstVisiblePosition);
    }

    private MonthLayout getLastMonthLayout() {
        return (MonthLayout) layoutManager.findViewByPosition(lastVisiblePosition);
    }


    /**
     * setVisible true hides the white cover and false shows it; null layouts for positions without
     * a view are skipped.
     */
    private void applyLayoutState(MonthLayout monthLayout, boolean setVisible) {
        if (monthLayout != null) {
            if (setVisible) {
                monthLayout.hideWhiteCover();
            } else {
                monthLayout.showWhiteCover();
            }
        }
    }

    private void notifyMonthsStartDrag() {
        if (getFirstMonthLayout() != null) {
            getFirstMonthLayout().showMonthMarker();
        }

        if (getLastMonthLayout() != null) {
            getLastMonthLayout().showMonthMarker();
        }
    }

    private void notifyMonthsStopDrag() {
        if (getFirstMonthLayout() != null) {
            getFirstMonthLayout().hideMonthMarker();
        }

        if (getLastMonthLayout() != null) {
            getLastMonthLayout().hideMonthMarker();
        }
    }

    private void init() {
        if (getContext() == null) {
            return;
        }

        createLayoutManager();
        setHasFixedSize(false);
        setNestedScrollingEnabled(false);
        setAdapter(new MonthRecyclerViewAdapter());
    }

    /**
     * Every horizontal fling pages, even a slow one: above 1500 it moves by direction, otherwise
     * it snaps to the nearer month by offset ratio.
     */
    private void flingHorizontalPage(int velocityX) {
        int targetPosition =
                isFastFling(velocityX) ? getFlingTargetPosition(velocityX)
                        : getTargetPosition();
        smoothScrollToPosition(targetPosition);
        updateSelectedDate(targetPosition);
        selectionPending = true;
    }

    /**
     * A slow vertical fling does nothing here, leaving ACTION_UP in onTouchEvent to snap to a week
     * row.
     */
    private void flingVerticalPage(int velocityY) {
        if (isFastFling(velocityY)) {
            int targetPosition = getFlingTargetPosition(velocityY);
            smoothScrollToPosition(targetPosition);
            updateSelectedDate(targetPosition);
            selectionPending = true;
        }
    }

    private boolean isFastFling(int velocity) {
        return Math.abs(velocity) > 1500;
    }

    /**
     * Positions of -1 (RecyclerView.NO_POSITION) never count as a change, so the listener is not
     * told about an empty layout.
     */
    private boolean isPositionChanged(int previousFirstVisiblePosition, int previousLastVisiblePosition) {
        return firstVisiblePosition != -1 && lastVisiblePosition != -1
                && (firstVisiblePosition != previousFirstVisiblePosition ||
                lastVisiblePosition != previousLastVisiblePosition);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);

        // selectionPending is cleared on every idle, whether or not an event was posted.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            if (selectionPending) {
                postSelectedDateChanged();
            }
            selectionPending = false;
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);

        // Offsets are accumulated before the positions are refreshed, and updateOffsetState runs
        // last so it reads the new positions.
        scrollOffsetY += dy;
        scrollOffsetX += dx;

        int previousFirstVisiblePosition = firstVisiblePosition;
        int previousLastVisiblePosition = lastVisiblePosition;
        if (layoutManager != null) {
            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        }

        if (isPositionChanged(previousFirstVisiblePosition, previousLastVisiblePosition) && monthChangedListener != null) {
            monthChangedListener.onMonthChanged(firstVisiblePosition, lastVisiblePosition);
        }

        updateOffsetState();
    }

    private void postSelectedDateChanged() {
        Datetime selectedDatetime = CalendarTime.getInstance().getSelectedDatetime();
        EventBusProvider.post(new MonthViewEvent.SelectedDateChangedEvent(selectedDatetime));
    }

    /**
     * Wraps the accumulated offset by one page width when it passes half a page, keeping the ratio
     * near -0.5 to 0.5, and stores the wrapped value back. Example: width 1000 and offset 700
     * becomes -300, giving -0.3. Returns 0 if the first visible month has no view.
     */
    private double getHorizontalOffsetRatio() {
        MonthLayout firstVisibleMonthLayout =
                (MonthLayout) layoutManager.findViewByPosition(firstVisiblePosition);
        if (firstVisibleMonthLayout != null) {
            if (Math.abs(scrollOffsetX) > firstVisibleMonthLayout.getWidth() / 2) {
                if (scrollOffsetX < 0) {
                    scrollOffsetX += firstVisibleMonthLayout.getWidth();
                } else {
                    scrollOffsetX -= firstVisibleMonthLayout.getWidth();
                }
            }

            return (double) scrollOffsetX / firstVisibleMonthLayout.getWidth();
        }

        return 0;
    }

    private boolean isWithinHorizontalSnap(double offsetRatio) {
        return horizontalLowerBound < offsetRatio && offsetRatio < horizontalUpperBound;
    }

    private boolean isWithinVerticalSnap(double offsetRatio) {
        return verticalLowerBound < offsetRatio && offsetRatio < verticalUpperBound;
    }

    /**
     * Same wrapping as the horizontal version, using the month view's height.
     */
    private double getVerticalOffsetRatio() {
        MonthLayout firstVisibleMonthLayout =
                (MonthLayout) layoutManager.findViewByPosition(firstVisiblePosition);
        if (firstVisibleMonthLayout != null) {
            if (Math.abs(scrollOffsetY) > firstVisibleMonthLayout.getHeight() / 2) {
                if (scrollOffsetY < 0) {
                    scrollOffsetY += firstVisibleMonthLayout.getHeight();
                } else {
                    scrollOffsetY -= firstVisibleMonthLayout.getHeight();
                }
            }

            return (double) scrollOffsetY / firstVisibleMonthLayout.getHeight();
        }

        return 0;
    }

    private void applyLayoutStateToVisibleMonths(boolean setVisible) {
        MonthLayout firstVisibleMonthLayout =
                (MonthLayout) layoutManager.findViewByPosition(firstVisiblePosition);
        MonthLayout lastVisibleMonthLayout =
                (MonthLayout) layoutManager.findViewByPosition(lastVisiblePosition);
        applyLayoutState(firstVisibleMonthLayout, setVisible);

        // When one month fills the view both positions refer to the same layout, so it is toggled
        // once.
        if (firstVisibleMonthLayout != lastVisibleMonthLayout) {
            applyLayoutState(lastVisibleMonthLayout, setVisible);
        }
    }

    private void updateOffsetState() {
        // With a single visible month the accumulated offsets restart from zero, so later ratios
        // are measured from this point.
        if (firstVisiblePosition == lastVisiblePosition) {
            scrollOffsetY = 0;
            scrollOffsetX = 0;
        }

        double tempLastOffset = lastOffset;
        boolean setVisible;

        if (MonthViewOrientationType.isHorizontal()) {
            lastOffset = getHorizontalOffsetRatio();
            // Covers change only when the ratio is exactly 0 or crosses a snap band edge (XOR of
            // the old and new band tests). Example: -0.05 to -0.15 leaves the band, so setVisible
            // is true and covers are hidden; moving back to -0.05 shows them again.
            if (lastOffset == 0
                    || isWithinHorizontalSnap(tempLastOffset)
                    ^ isWithinHorizontalSnap(lastOffset)) {
                setVisible = !isWithinHorizontalSnap(lastOffset);
                applyLayoutStateToVisibleMonths(setVisible);
            }

        } else {
            lastOffset = getVerticalOffsetRatio();
            if (lastOffset == 0
                    || isWithinVerticalSnap(tempLastOffset)
                    ^ isWithinVerticalSnap(lastOffset)) {
                setVisible = !isWithinVerticalSnap(lastOffset);
                applyLayoutStateToVisibleMonths(setVisible);
            }

        }
    }


    /**
     * Position 0 is the month of the solar minimum date; each position adds one month.
     */
    private Datetime getDatetimeAt(int position) {
        return SupportDateTime.getSolarMinimum().plusMonths(position);
    }

    /**
     * Selecting the current month lands on today's date; any other month lands on its first day.
     */
    private Datetime clampToToday(Datetime selectedDate) {
        Datetime today = Datetime.nowLegacy();

        if (Datetime.isSameMonth(selectedDate, today)) {
            return today;
        } else {
            return Datetime.firstDayOfMonth(selectedDate);
        }
    }

    private void updateSelectedDate(int position) {
        Datetime selectedDate = getDatetimeAt(position);
        selectedDate = clampToToday(selectedDate);
        CalendarTime.getInstance().setSelectedDatetime(selectedDate);
    }

    /**
     * With pageThreshold 0, a ratio of 0.2 picks firstVisiblePosition and -0.2 picks
     * lastVisiblePosition.
     */
    private int getTargetPosition() {
        double currentOffsetRatio = getHorizontalOffsetRatio();
        if (currentOffsetRatio >= pageThreshold) {
            return firstVisiblePosition;
        } else {
            return lastVisiblePosition;
        }
    }

    /**
     * Reads the first visible position fresh from the layout manager. Zero or positive velocity
     * goes one month past it, negative stays on it: with months 5 and 6 visible, 2000 gives 6 and
     * -2000 gives 5.
     */
    private int getFlingTargetPosition(int velocity) {
        int targetPosition = layoutManager.findFirstVisibleItemPosition();
        targetPosition = velocity >= 0 ? targetPosition + 1 : targetPosition;
        return targetPosition;
    }

    // 스크롤 방향에 맞춰 가장 가까운 주 경계까지 이동할 거리를 구한다.
    private int getVerticalScrollAmount(float distance) {
        // Requires at least one laid-out child, and that child must be a MonthLayout whose child
        // views are counted as week rows.
        int result = 0;

        // diff is how far the first child has scrolled above the top. cellHeight rounds up, e.g.
        // height 600 with 6 week rows gives 605/6 = 100.
        int bottom = layoutManager.getChildAt(0).getBottom();
        int height = layoutManager.getChildAt(0).getHeight();
        int diff = height - bottom;
        int weekCount = ((MonthLayout) layoutManager.getChildAt(0)).getChildCount();
        int cellHeight = (height + weekCount - 1) / weekCount;

        // Finds the largest row boundary strictly below diff and moves to the next boundary when
        // the finger went up, else back to that boundary. Example: cellHeight 100 and diff 250
        // give 50 for positive distance and -50 otherwise; diff 0 or less gives 0.
        for (int i = weekCount; i >= 0; i--) {

            if (diff > cellHeight * i) {
                if (distance > 0) {
                    result = cellHeight * (i + 1) - diff;
                } else {
                    result = cellHeight * i - diff;
                }
                break;
            }
        }

        return result;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        int layerOrientation = layoutManager.getOrientation();
        if (layerOrientation == LinearLayoutManager.HORIZONTAL) {
            flingHorizontalPage(velocityX);
        } else if (layerOrientation == LinearLayoutManager.VERTICAL) {
            flingVerticalPage(velocityY);
        }

        // Always returns true, so RecyclerView's own fling never runs and all paging goes through
        // the methods above.
        return true;
    }

    private boolean hasDraggedBeyondThreshold() {
        return Math.abs(horizontalDistance) > FLING_DISTANCE;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                notifyMonthsStopDrag();
                break;
            case MotionEvent.ACTION_DOWN:
                touchDownY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Markers show only in vertical mode once the finger is more than 10 px from where
                // it went down, and hide on UP or CANCEL.
                if (MonthViewOrientationType.isVertical() && Math.abs(touchDownY - ev.getY()) > 10) {
                    notifyMonthsStartDrag();
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                notifyMonthsStopDrag();
                break;
            default:
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ACTION_DOWN resets both distance fields, including the signed vertical one that
        // onTouchEvent accumulates.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                verticalDistance = 0;
                horizontalDistance = 0;
                lastTouchX = ev.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                float currentTouchX = ev.getX();
                horizontalDistance += Math.abs(currentTouchX - lastTouchX);
                lastTouchX = currentTouchX;

                if (hasDraggedBeyondThreshold()) {
                    return true;
                }
                break;

            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super.onTouchEvent runs first; on release it may call the overridden fling, which
        // already sets selectionPending for horizontal pages and fast vertical flings, so the snap
        // below is skipped.
        boolean ret = super.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (!selectionPending) {
                    if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                        int targetPosition = getTargetPosition();
                        smoothScrollToPosition(targetPosition);
                        updateSelectedDate(targetPosition);
                        selectionPending = true;
                    } else {
                        int distance = getVerticalScrollAmount(verticalDistance);
                        smoothScrollBy(0, distance);
                    }
                }

                lastTouchY = 0;
                verticalDistance = 0;

                break;

            case MotionEvent.ACTION_MOVE:
                float currentY = event.getY();
                // A lastTouchY of 0 marks no earlier sample in this gesture, so the first MOVE
                // only records a position.
                if (lastTouchY != 0) {
                    verticalDistance += lastTouchY - currentY;
                }
                lastTouchY = currentY;

                break;

            case MotionEvent.ACTION_CANCEL:
                lastTouchY = 0;
                verticalDistance = 0;

                break;

            default:
                break;
        }

        return ret;
    }

    public void scrollToToday() {
        // Scrolls to the selected date held by CalendarTime.
        Datetime today = CalendarTime.getInstance().getSelectedDatetime();
        scrollToDate(today);
    }

    public void scrollToDate(Datetime date) {
        scrollToPosition(date.monthsFromMin());
        refreshAdapter();
    }

    public void refreshAdapter() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void setLayoutManager(LayoutManager layoutManager) {
        super.setLayoutManager(layoutManager);
        // The cast means only a LinearLayoutManager can be set; anything else throws
        // ClassCastException.
        this.layoutManager = (LinearLayoutManager) layoutManager;
    }

    private void createLayoutManager() {
        if (MonthViewOrientationType.isHorizontal()) {
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,
                    false);
        } else {

            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                    false);
        }
        setLayoutManager(layoutManager);
    }

    public void setOrientationFromType(int type) {
        int orientation =
                type == MonthViewOrientationType.VERTICAL.getDirection() ? RecyclerView.VERTICAL
                        : RecyclerView.HORIZONTAL;
        // The VERTICAL type's direction gives vertical layout and any other value horizontal; only
        // the layout manager changes, while updateOffsetState and the touch markers still read
        // MonthViewOrientationType.
        layoutManager.setOrientation(orientation);
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        this.monthChangedListener = listener;
    }

    @FunctionalInterface
    interface OnMonthChangedListener {
        void onMonthChanged(int firstVisiblePosition, int lastVisiblePosition);
    }
}
