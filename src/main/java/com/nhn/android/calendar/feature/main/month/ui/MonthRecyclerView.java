/*
 * A RecyclerView that shows one month per item and snaps scrolling to a month or week-row
 * boundary. Item positions count months from the minimum supported datetime. dispatchTouchEvent
 * shows and hides month markers. onInterceptTouchEvent takes over long horizontal drags.
 * onTouchEvent snaps on release: to a month position when horizontal, or to a week row when
 * vertical. Each scroll callback adds to the offsets, recomputes the visible positions, notifies
 * the month listener and toggles white covers when the scroll ratio crosses the static bounds. A
 * snap or fast fling sets dateChangePending, so one selected-date event is posted when scrolling
 * goes idle.
 */
package com.nhn.android.calendar.feature.main.month.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.calendar.core.mobile.appstate.GlobalAppDateHandler;
import com.nhn.android.calendar.core.mobile.model.ui.month.MonthViewOrientationType;
import com.nhn.android.calendar.feature.main.month.OnChangeSelectDateListener;
import com.nhn.android.calendar.feature.main.month.ui.event.MonthViewEvent;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.SupportDateTime;
import com.nhn.android.calendar.legacy.event.EventBusProvider;

import java.time.LocalDate;

import kotlin.Unit;

public class MonthRecyclerView extends RecyclerView {
    /**
     * Public mutable statics, shared by every instance. A scroll ratio strictly between a lower
     * and an upper bound counts as "within range", and crossing a bound toggles the white covers.
     */
    public static double horizontalLowerRatio = -0.1;
    public static double horizontalUpperRatio = 0.1;
    public static double verticalLowerRatio = -0.1;
    public static double verticalUpperRatio = 0.05;
    /**
     * Split point for getTargetMonthPosition: a horizontal ratio at or above it picks the first
     * visible month, and below it picks the last.
     */
    public static double targetRatio = 0.0;

    /**
     * Pixels of total horizontal finger travel, summed as absolute steps, after which
     * onInterceptTouchEvent claims the gesture.
     */
    private static final float SWIPE_DISTANCE_THRESHOLD = 250f;
    private int firstVisiblePosition;
    private int lastVisiblePosition;
    /**
     * Keeps the last position that was not -1, so mid-scroll the listener still receives the most
     * recent fully visible month.
     */
    private int firstCompletelyVisiblePosition;
    /**
     * Y of ACTION_DOWN, used to detect more than 10 px of vertical movement before the markers are
     * shown.
     */
    private int touchStartY;
    /**
     * Ratio from the previous scroll callback, compared with the new one to detect a crossing of
     * the range bounds.
     */
    private double previousRatio = 0.0;
    /**
     * Running sums of scroll deltas. They are reset when only one month is visible, and wrapped by
     * one month size in the ratio getters.
     */
    private int verticalOffset = 0;
    private int horizontalOffset = 0;
    /**
     * Set when a snap scroll starts and the date has been notified. It suppresses the ACTION_UP
     * snap and is cleared at idle after the event is posted.
     */
    private boolean dateChangePending;
    /**
     * 0 means there is no previous move sample, so the first move only records its Y.
     */
    private float lastTouchY;
    /**
     * Signed sum of upward finger movement (positive when the finger moves up); its sign picks the
     * vertical snap direction.
     */
    private float totalDeltaY;
    /**
     * Updated on every move, so totalDeltaX measures path length, not net displacement.
     */
    private float touchStartX;
    private float totalDeltaX;
    /**
     * Kept in sync by the setLayoutManager override, which casts, so a non-linear layout manager
     * there throws ClassCastException.
     */
    private LinearLayoutManager layoutManager;
    private MonthRecyclerView.OnMonthChangedListener monthChangedListener;
    private OnChangeSelectDateListener selectDateListener;

    public MonthRecyclerView(Context context) {
        this(context, null);
    }

    public MonthRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Position N is the month N months after the minimum supported datetime.
     */
    private Datetime dateAtPosition(int position) {
        return SupportDateTime.getMinDateTime().plusMonths(position);
    }

    /**
     * If the target falls in the current month, returns today; otherwise returns the first day of
     * the target month. Example: in a month other than today's, the result is that month's day 1.
     */
    private Datetime clampToToday(Datetime target) {
        Datetime today = Datetime.today();
        return Datetime.isSameMonth(target, today) ? today : Datetime.firstDayOfMonth(target);
    }

    /** Maps a fling velocity direction to the target month position. */
    private int resolveFlingPosition(int velocityX) {
        // Zero or positive velocity goes to the item after the first visible one; negative
        // velocity stays on the first visible one. Example: with first visible 10, velocity 2000
        // gives 11 and -2000 gives 10.
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        return velocityX >= 0 ? firstVisible + 1 : firstVisible;
    }

    /**
     * Returns the pixels to scroll vertically so the top edge lands on a week-row boundary of the
     * first attached month. hiddenHeight is the part of that child above the top. The first child
     * must be a MonthLayout with at least one child, or the division below throws.
     */
    private int computeSnapOffset(float totalDeltaY) {
        int offset = 0;

        View firstChild;
        MonthLayout firstChildMonthLayout;
        firstChild = layoutManager.getChildAt(0);
        int firstChildBottom = firstChild.getBottom();
        int firstChildHeight = firstChild.getHeight();
        int hiddenHeight = firstChildHeight - firstChildBottom;
        firstChildMonthLayout = (MonthLayout)layoutManager.getChildAt(0);
        int childCount = firstChildMonthLayout.getChildCount();
        // Example: height 600 with 6 rows gives (600 + 6 - 1) / 6 = 100.
        int weekHeight = (firstChildHeight + childCount - 1) / childCount;

        // Counts rows down from the full count until rows times weekHeight falls below
        // hiddenHeight. Example: with weekHeight 100 and hidden 250 it stops at 2 rows (200). An
        // upward drag then gives 300 - 250 = 50; otherwise the result is 200 - 250 = -50. When
        // hidden is 0 or less, the loop ends at -1 and the offset stays 0.
        while (childCount >= 0) {
            int currHeight = weekHeight * childCount;
            if (hiddenHeight <= currHeight) {
                --childCount;
            } else {
                if (totalDeltaY > 0.0F) {
                    ++childCount;
                    int nextHeight = weekHeight * childCount;
                    offset = nextHeight - hiddenHeight;
                } else {
                    offset = currHeight - hiddenHeight;
                }
                break;
            }
        }

        return offset;
    }

    /**
     * Applies the cover state to the first and last visible months, and skips the second call when
     * both are the same view.
     */
    private void updateMonthLayouts(boolean isShow) {
        MonthLayout first = (MonthLayout) layoutManager.findViewByPosition(firstVisiblePosition);
        MonthLayout last = (MonthLayout) layoutManager.findViewByPosition(lastVisiblePosition);
        applyLayoutState(first, isShow);
        if (first != last) {
            applyLayoutState(last, isShow);
        }
    }

    /**
     * Recomputes the ratio for the current orientation. Layouts are updated only when the ratio is
     * exactly 0 or crosses into or out of the band (XOR of old and new). Inside the band the cover
     * is shown; outside it the cover is hidden. Example: a horizontal ratio moving from 0.05 to
     * 0.15 leaves the band and hides the covers.
     */
    private void updateVisibilityState() {
        // With a single month visible the view is aligned, so the offsets restart from zero.
        if (firstVisiblePosition == lastVisiblePosition) {
            verticalOffset = 0;
            horizontalOffset = 0;
        }
        double before = previousRatio;
        if (MonthViewOrientationTypeUtils.isHorizontal()) {
            previousRatio = getHorizontalRatio();
            if (previousRatio == 0 || isWithinHorizontalRange(before) ^ isWithinHorizontalRange(previousRatio)) {
                updateMonthLayouts(!isWithinHorizontalRange(previousRatio));
            }
        } else {
            previousRatio = getVerticalRatio();
            if (previousRatio == 0 || isWithinVerticalRange(before) ^ isWithinVerticalRange(previousRatio)) {
                updateMonthLayouts(!isWithinVerticalRange(previousRatio));
            }
        }
    }

    /**
     * Hides month markers on both visible months; called on touch up or cancel. Layouts that are
     * not attached are skipped.
     */
    private void pauseLayouts() {
        if (getFirstVisibleMonthLayout() != null) {
            getFirstVisibleMonthLayout().hideMonthMarker();
        }
        if (getLastVisibleMonthLayout() != null) {
            getLastVisibleMonthLayout().hideMonthMarker();
        }
    }

    /**
     * Without a context nothing is set up. The adapter forwards day taps to onSelectedDate.
     */
    private void init() {
        if (getContext() == null) {
            return;
        }
        setupLayoutManager();
        setHasFixedSize(false);
        setNestedScrollingEnabled(false);
        setAdapter(new MonthRecyclerViewAdapter(this::onSelectedDate));
    }

    /**
     * Absolute velocity above 1500 counts as fast. A fast fling jumps by direction; a slow one
     * snaps to the nearer month when horizontal, and does nothing when vertical.
     */
    private boolean isFastFling(int velocityX) {
        return Math.abs(velocityX) > 1500;
    }

    /**
     * Returns false while either edge position is -1 (no item visible). Otherwise it reports a
     * change when either edge differs from before.
     */
    private boolean hasMonthChanged(int previousFirstVisiblePosition, int previousLastVisiblePosition) {
        return firstVisiblePosition != -1 && lastVisiblePosition != -1 &&
                (previousFirstVisiblePosition != firstVisiblePosition || previousLastVisiblePosition != lastVisiblePosition);
    }

    /**
     * Bounds are strict, so a ratio equal to a bound counts as outside.
     */
    private boolean isWithinHorizontalRange(double value) {
        return (horizontalLowerRatio < value && value < horizontalUpperRatio);
    }

    private boolean isWithinVerticalRange(double value) {
        return (verticalLowerRatio < value && value < verticalUpperRatio);
    }

    /**
     * Forwards a day tapped in the adapter to the listener, if one is set. The Unit return type
     * lets it serve as the adapter callback, and null is returned as the result.
     */
    private Unit onSelectedDate(LocalDate date) {
        if (selectDateListener != null) {
            selectDateListener.onDateSelected(date);
        }
        return null;
    }

    /**
     * Turns the target position into a date, clamped to today or to the first of the month, and
     * reports it before the scroll finishes.
     */
    private void notifySelectedDate(int targetPosition) {
        Datetime targetDateTime = clampToToday(dateAtPosition(targetPosition));
        if (selectDateListener != null) {
            selectDateListener.onDateSelected(targetDateTime.toLocalDate());
        }
    }

    /**
     * Positions must be refreshed before updateVisibilityState, because the ratio getters look up
     * the view at firstVisiblePosition.
     */
    private void updateMonthPositions() {
        int prevFirst = firstVisiblePosition;
        int prevLast = lastVisiblePosition;
        if (layoutManager != null) {
            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            int firstCompleteVisiblePosition= layoutManager.findFirstCompletelyVisibleItemPosition();
            if (firstCompleteVisiblePosition != -1) {
                firstCompletelyVisiblePosition = firstCompleteVisiblePosition;
            }
        }

        if (hasMonthChanged(prevFirst, prevLast)) {
            if (monthChangedListener != null) {
                monthChangedListener.onMonthChanged(firstVisiblePosition, lastVisiblePosition, firstCompletelyVisiblePosition);
            }
        }

        updateVisibilityState();
    }

    /**
     * Compares accumulated path length, so back-and-forth wiggling also counts toward the
     * threshold.
     */
    private boolean isDragBeyondThreshold() {
        return Math.abs(totalDeltaX) > SWIPE_DISTANCE_THRESHOLD;
    }

    /**
     * Orientation comes from the stored setting. The vertical case uses the default vertical,
     * non-reversed layout. The call goes through the overridden setLayoutManager, which also
     * assigns the field.
     */
    private void setupLayoutManager() {
        if (MonthViewOrientationTypeUtils.isHorizontal()) {
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        } else {
            layoutManager = new LinearLayoutManager(getContext());
        }
        setLayoutManager(layoutManager);
    }

    /**
     * isShow true hides the white cover and false shows it. A null layout (month not attached) is
     * ignored.
     */
    private void applyLayoutState(MonthLayout layout, boolean isShow) {
        if (layout != null) {
            if (isShow) {
                layout.hideWhiteCover();
            } else {
                layout.showWhiteCover();
            }
        }
    }

    /**
     * Shows month markers on both visible months, skipping layouts that are not attached.
     */
    private void resumeLayouts() {
        if (getFirstVisibleMonthLayout() != null) {
            getFirstVisibleMonthLayout().showMonthMarker();
        }
        if (getLastVisibleMonthLayout() != null) {
            getLastVisibleMonthLayout().showMonthMarker();
        }
    }

    /**
     * A fast fling picks the month by direction; a slow one snaps to the month chosen from the
     * horizontal ratio. Either way the date is reported now, and the event is posted at idle.
     */
    private void flingHorizontal(int velocityX) {
        int targetPosition;

        if (isFastFling(velocityX)) {
            targetPosition = resolveFlingPosition(velocityX);
        } else {
            targetPosition = getTargetMonthPosition();
        }
        smoothScrollToPosition(targetPosition);
        notifySelectedDate(targetPosition);
        dateChangePending = true;
    }

    /**
     * A slow vertical fling does nothing here, and because fling returns true there is no default
     * momentum either. The ACTION_UP branch of onTouchEvent then snaps to a week row.
     */
    private void flingVertical(int velocityY) {
        if (isFastFling(velocityY)) {
            int targetPosition = resolveFlingPosition(velocityY);
            smoothScrollToPosition(targetPosition);
            notifySelectedDate(targetPosition);
            dateChangePending = true;
        }
    }

    /**
     * Posts the latest selected datetime held by the global handler, not a value computed in this
     * class.
     */
    private void postSelectedDateChanged() {
        Datetime selectedDatetime = GlobalAppDateHandler.getLatestSelectedDatetime();
        EventBusProvider.post(new MonthViewEvent.SelectedDateChangedEvent(selectedDatetime));
    }

    private MonthLayout getFirstVisibleMonthLayout() {
        return (MonthLayout) layoutManager.findViewByPosition(firstVisiblePosition);
    }

    /**
     * Wraps horizontalOffset into about plus or minus half a width, then divides by the width.
     * Example: width 1000 and offset 700 become -300, a ratio of -0.3. The wrap is stored back
     * into the field. The method returns 0 when the first visible month is not attached.
     */
    private double getHorizontalRatio() {
        MonthLayout layout = (MonthLayout) layoutManager.findViewByPosition(firstVisiblePosition);
        if (layout != null) {
            if (Math.abs(horizontalOffset) > layout.getWidth() / 2) {
                if (horizontalOffset < 0) {
                    horizontalOffset += layout.getWidth();
                } else {
                    horizontalOffset -= layout.getWidth();
                }
            }
            return (double) horizontalOffset / layout.getWidth();
        } else {
            return 0;
        }
    }

    private MonthLayout getLastVisibleMonthLayout() {
        return (MonthLayout) layoutManager.findViewByPosition(lastVisiblePosition);
    }

    /**
     * Meant for horizontal mode, since it reads the horizontal ratio. Example: a ratio of -0.3 is
     * below 0.0, so the last visible month is chosen.
     */
    private int getTargetMonthPosition() {
        if (getHorizontalRatio() >= targetRatio) {
            return firstVisiblePosition;
        } else {
            return lastVisiblePosition;
        }
    }

    /**
     * Same wrapping as the horizontal ratio, but using the height. Example: height 600 and offset
     * -400 become 200, a ratio of about 0.33.
     */
    private double getVerticalRatio() {
        MonthLayout layout = (MonthLayout) layoutManager.findViewByPosition(firstVisiblePosition);
        if (layout != null) {
            if (Math.abs(verticalOffset) > layout.getHeight() / 2) {
                if (verticalOffset < 0) {
                    verticalOffset += layout.getHeight();
                } else {
                    verticalOffset -= layout.getHeight();
                }
            }
            return (double) verticalOffset / layout.getHeight();
        } else {
            return 0;
        }
    }

    /**
     * Rebinds every item without animation; does nothing when no adapter is set.
     */
    public void refreshMonths() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Jumps without animation to the month index counted from the minimum date, then rebinds all
     * items.
     */
    public void scrollToDate(Datetime datetime) {
        scrollToPosition(datetime.monthsFromMin());
        refreshMonths();
    }

    /**
     * Runs before interception and child handling. In vertical mode, markers are shown once the
     * finger has moved more than 10 px from the down point, and hidden again on up or cancel.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (MonthViewOrientationTypeUtils.isVertical() && Math.abs(touchStartY - ev.getY()) > 10) {
                    resumeLayouts();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pauseLayouts();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Always returns true, so the built-in fling never runs and every fling is replaced by a month
     * snap. Orientation is read from the layout manager here, not from the setting.
     */
    @Override
    public boolean fling(int velocityX, int velocityY) {
        int orientation = layoutManager.getOrientation();
        if (orientation == HORIZONTAL) {
            flingHorizontal(velocityX);
        } else if (orientation == VERTICAL) {
            flingVertical(velocityY);
        }
        return true;
    }

    /**
     * Accumulators are reset on down. Once the horizontal path passes the threshold, the gesture
     * is taken from the children in either orientation.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                totalDeltaY = 0.0f;
                totalDeltaX = 0.0f;
                touchStartX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float newX = ev.getX();
                totalDeltaX += Math.abs(newX - touchStartX);
                touchStartX = newX;
                if (isDragBeyondThreshold()) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * State 0 is idle. The selected-date event is posted once per snap, and the flag is then
     * cleared.
     */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);

        if (state == 0) {
            if (dateChangePending) {
                postSelectedDateChanged();
            }
            dateChangePending = false;
        }
    }

    /**
     * Deltas are added before positions and ratios are recomputed, so the ratio reflects this
     * scroll step.
     */
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        this.verticalOffset += dy;
        this.horizontalOffset += dx;
        updateMonthPositions();
    }

    /**
     * super runs first, and on ACTION_UP it may call fling, which sets dateChangePending; in that
     * case the snap below is skipped. Otherwise release snaps to a month (horizontal) or scrolls
     * by the week-row offset (vertical). A move sample exactly at y 0 is treated as having no
     * previous sample.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = super.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float newY = ev.getY();
                if (lastTouchY != 0.0f) {
                    totalDeltaY += (lastTouchY - newY);
                }
                lastTouchY = newY;
                break;
            case MotionEvent.ACTION_CANCEL:
                lastTouchY = 0.0f;
                totalDeltaY = 0.0f;
                break;
            case MotionEvent.ACTION_UP:
                if (!dateChangePending) {
                    if (layoutManager.getOrientation() == HORIZONTAL) {
                        int targetPosition = getTargetMonthPosition();
                        smoothScrollToPosition(targetPosition);
                        notifySelectedDate(targetPosition);
                        dateChangePending = true;
                    } else {
                        int offset = computeSnapOffset(totalDeltaY);
                        smoothScrollBy(0, offset);
                    }
                }
                lastTouchY = 0.0f;
                totalDeltaY = 0.0f;
                break;
        }
        return result;
    }

    /**
     * Every layout manager set here, including the one from setupLayoutManager, is cast and cached
     * for the position lookups.
     */
    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        layoutManager = (LinearLayoutManager) layout;
    }

    public void setMonthChangedListener(OnMonthChangedListener monthChangedListener) {
        this.monthChangedListener = monthChangedListener;
    }

    public void setOnChangeSelectDateListener(OnChangeSelectDateListener listener) {
        selectDateListener = listener;
    }

    /**
     * Only the VERTICAL direction code gives a vertical layout; any other value is horizontal.
     * Only the layout manager changes, while the marker and ratio code still follow the stored
     * setting.
     */
    public void setOrientation(int direction) {
        MonthViewOrientationType orientation = MonthViewOrientationType.VERTICAL;
        int d = (direction == orientation.getDirection()) ? VERTICAL : HORIZONTAL;
        layoutManager.setOrientation(d);
    }

    /**
     * Receives the first and last visible positions and the last known fully visible position
     * whenever either edge changes.
     */
    @FunctionalInterface
    interface OnMonthChangedListener {
        void onMonthChanged(int visibleFirst, int visibleLast, int firstCompletelyVisible);
    }
}
