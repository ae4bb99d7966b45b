/*
 * Hosts a month list between two off-screen containers that show the previous and the next month,
 * and turns horizontal drags into page swipes when the swipe type is horizontal.
 * dispatchTouchEvent sorts each gesture by angle and reports the direction through
 * ScrollDirectionListener. onInterceptTouchEvent moves the list and one neighbouring container
 * with the finger and, on release, animates either to that neighbour or back to center. setup and
 * setCurrentDatetime must be called before touches arrive. In vertical mode touches pass straight
 * through.
 */
package com.nhn.android.calendar.ui.month;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.date.CalendarDate;
import com.nhn.android.calendar.support.util.DensityUtils;
import com.nhn.android.calendar.db.dao.AppSettings;
import com.nhn.android.calendar.ui.common.ToastHelper;
import com.nhn.android.calendar.ui.month.MonthList.MonthScrollController;
import com.nhn.android.calendar.ui.month.MonthSectionedListView.SwipeType;

public class MonthSectionedContainerRelativeLayout extends RelativeLayout {
    private Context context;

    /**
     * A velocity limit compared with VelocityTracker values computed in pixels per millisecond.
     */
    private final float swipeThreshold = DensityUtils.dpToPx(1.3f);
    private final long animationDuration = 210;
    /**
     * Resets run with zero duration, so they snap instead of animating.
     */
    private final long resetDuration = 0;

    private MonthPageView nextPage;
    private MonthPageView prevPage;

    private SwipeType swipeType = SwipeType.VERTICAL;

    private MonthSectionedListView listView;
    private FrameLayout prevContainer;
    private FrameLayout nextContainer;

    private VelocityTracker velocityTracker;
    private MonthScrollController adapter;

    private CalendarDate currentDate;

    private AnimatorSet swipeAnimator;
    private AnimatorSet resetAnimator;

    private int containerWidth;

    private float downX;
    private float downY;

    /**
     * Measured in raw pixels, not dp.
     */
    private final int touchSlop = 5;

    private SwipeDirection swipeDirection = SwipeDirection.INIT;
    ScrollDirectionListener scrollDirectionListener;

    private boolean swiping = false;
    private float swipeDistance = 0;
    private float touchStartX = 0;

    /**
     * Set during moves and read on release to choose which page the swipe animation ends on.
     */
    boolean swipeToPrev = false;
    boolean swipeToNext = false;

    public MonthSectionedContainerRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public MonthSectionedContainerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MonthSectionedContainerRelativeLayout(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        prevPage = new MonthPageView(context);
        nextPage = new MonthPageView(context);

        refreshPages();

        final AppSettings appSettings = new AppSettings();

        // The stored setting is an index that SwipeType.fromIndex maps to a swipe type.
        setSwipeType(appSettings.getInt(AppSettings.MONTH_SWIPE_TYPE));
    }

    private void placePrevPage(FrameLayout container) {
        RelativeLayout.LayoutParams lp = (LayoutParams) container.getLayoutParams();
        // containerWidth is only set in setup, so both place methods depend on it being called
        // from there.
        lp.width = containerWidth;

        container.setLayoutParams(lp);
        // The container starts one full width left of the screen, out of view.
        container.setTranslationX(lp.width * -1);
        container.addView(prevPage);
    }

    private void placeNextPage(FrameLayout container) {
        RelativeLayout.LayoutParams lp = (LayoutParams) container.getLayoutParams();
        lp.width = containerWidth;

        container.setLayoutParams(lp);
        // The container starts one full width right of the screen, out of view.
        container.setTranslationX(lp.width);
        container.addView(nextPage);
    }

    public void refreshPages() {
        if (prevPage == null || nextPage == null) {
            return;
        }

        prevPage.refresh();
        nextPage.refresh();
    }

    public void setSwipeType(int swipeType) {
        this.swipeType = SwipeType.fromIndex(swipeType);

        // Before setup there is no list yet, so only the local type changes.
        if (listView != null) {
            listView.setSwipeType(this.swipeType);
        }
    }

    public void setup(MonthSectionedListView listView, FrameLayout prevContainer, FrameLayout nextContainer) {
        this.listView = listView;
        this.prevContainer = prevContainer;
        this.nextContainer = nextContainer;
        containerWidth = DensityUtils.getScreenWidth();
        // The list's adapter must implement MonthScrollController, or this cast throws.
        adapter = (MonthScrollController) listView.getAdapter();

        placePrevPage(prevContainer);
        placeNextPage(nextContainer);

        swipeAnimator = new AnimatorSet();
        swipeAnimator.setDuration(animationDuration);
        swipeAnimator.addListener(new MonthSwipeAnimatorListener(this));

        resetAnimator = new AnimatorSet();
        resetAnimator.setDuration(resetDuration);
    }

    public void snapToCenter() {
        // Puts the list back at x 0 and the containers one width to each side, with no visible
        // motion.
        resetAnimator.playTogether(
                ObjectAnimator.ofFloat(listView, "x", listView.getX(), 0),
                ObjectAnimator.ofFloat(prevContainer, "x", prevContainer.getX(), containerWidth * -1),
                ObjectAnimator.ofFloat(nextContainer, "x", nextContainer.getX(), containerWidth)
        );

        resetAnimator.setDuration(0);
        resetAnimator.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // In vertical mode every event reports VERTICAL and no horizontal tracking is done.
        if (swipeType == SwipeType.VERTICAL) {
            if (scrollDirectionListener != null) {
                scrollDirectionListener.onSwipeDirectionChanged(SwipeDirection.VERTICAL);
            }

            return super.dispatchTouchEvent(ev);
        }

        // While a swipe or reset animation is started or running, events are consumed without
        // reaching children, so a new gesture cannot begin mid-animation.
        if (swipeAnimator.isStarted()) {
            return true;
        }

        if (swipeAnimator.isRunning()) {
            return true;
        }

        if (resetAnimator.isStarted()) {
            return true;
        }

        if (resetAnimator.isRunning()) {
            return true;
        }

        final int action = ev.getActionMasked() & MotionEvent.ACTION_MASK;

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        velocityTracker.addMovement(ev);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();

                // Each new touch clears the boundary flag set by an earlier blocked swipe.
                adapter.setSwipeLimitReached(false);

                break;

            case MotionEvent.ACTION_UP:
                // Releasing returns the direction to INIT so the next gesture is classified again
                // from scratch.
                swipeDirection = SwipeDirection.INIT;

                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }

                break;

            case MotionEvent.ACTION_MOVE:
                // Units of 1 give velocities in pixels per millisecond.
                velocityTracker.computeCurrentVelocity(1);
                float currentVelocity = Math.abs(velocityTracker.getXVelocity());

                float dx = ev.getRawX() - downX;
                float dy = ev.getRawY() - downY;

                // currentDate must be set before the first move event.
                int year = currentDate.getYear();
                int month = currentDate.getMonth();

                if (shouldStartSwipe(currentVelocity, dx, dy)) {
                    // atan2(dx, dy) measures the angle from straight down toward the right; a drag
                    // of dx 10, dy -3 gives about 107 degrees, a left-to-right swipe. Angles
                    // outside both bands leave the direction unchanged.
                    double rad = Math.atan2(dx, dy);
                    double deg = rad * 180 / Math.PI;

                    if (deg >= 45 && deg <= 125) {
                        // At year 1900, month 0 the backward swipe is refused with a toast, and
                        // returning false keeps the event from children.
                        if (year == 1900 && month == 0) {
                            adapter.setSwipeLimitReached(true);
                            ToastHelper.show(context, R.string.impossible_view_prev_period, Toast.LENGTH_SHORT);

                            return false;
                        }

                        swipeDirection = SwipeDirection.LEFT_TO_RIGHT_HORIZONTAL;
                    } else if (deg <= -45 && deg >= -125) {
                        // At year 2043, month 11 the forward swipe is refused the same way.
                        if (year == 2043 && month == 11) {
                            adapter.setSwipeLimitReached(true);
                            ToastHelper.show(context, R.string.impossible_view_next_period, Toast.LENGTH_SHORT);

                            return false;
                        }

                        swipeDirection = SwipeDirection.RIGHT_TO_LEFT_HORIZONTAL;
                    }
                }

                break;
        }

        // The listener hears the current direction on every event, including INIT after a release.
        if (scrollDirectionListener != null) {
            scrollDirectionListener.onSwipeDirectionChanged(swipeDirection);
        }

        return super.dispatchTouchEvent(ev);
    }

    private boolean shouldStartSwipe(float currentVelocity, float dx, float dy) {
        swipeDistance = currentVelocity;

        // Before a direction is chosen, moving touchSlop px in any direction starts a swipe.
        // swipeDistance keeps the velocity for onInterceptTouchEvent.
        if (swipeDirection == SwipeDirection.INIT && (Math.abs(dx) >= touchSlop || Math.abs(dy) >= touchSlop)) {
            return true;
        }

        // Once a direction is chosen, only a velocity at or above the threshold lets the angle be
        // checked again.
        return swipeDistance >= swipeThreshold;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getActionMasked() & MotionEvent.ACTION_MASK;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = ev.getRawX();

                // Neighbour months are loaded only between gestures, from one month before and one
                // month after currentDate.
                if (swipeDirection == SwipeDirection.INIT) {
                    CalendarDate prevDateTime = currentDate.copy().plusMonths(-1);
                    CalendarDate nextDateTime = currentDate.copy().plusMonths(1);

                    prevPage.setDate(prevDateTime);
                    nextPage.setDate(nextDateTime);

                    prevPage.invalidate();
                    nextPage.invalidate();
                }

                break;

            case MotionEvent.ACTION_UP:
                // Clears the stored velocity so the next gesture starts below the threshold.
                swipeDistance = 0;

                // If the list is still scrolling vertically, no settle animation runs.
                if (listView.getScrollState() != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    return false;
                }

                // A fresh set is built on each release, with the same duration and listener as the
                // one made in setup.
                swipeAnimator = new AnimatorSet();
                swipeAnimator.setDuration(animationDuration);
                swipeAnimator.addListener(new MonthSwipeAnimatorListener(this));

                if (swipeToPrev) {
                    // Going back, the list slides one width right, the previous page moves to 0
                    // and the next page moves out to two widths.
                    swipeAnimator.playTogether(
                            ObjectAnimator.ofFloat(listView, "x", listView.getX(), containerWidth),
                            ObjectAnimator.ofFloat(prevContainer, "x", prevContainer.getX(), 0),
                            ObjectAnimator.ofFloat(nextContainer, "x", nextContainer.getX(), containerWidth * 2)
                    );
                } else if (swipeToNext) {
                    swipeAnimator.playTogether(
                            ObjectAnimator.ofFloat(listView, "x", listView.getX(), containerWidth * -1),
                            ObjectAnimator.ofFloat(prevContainer, "x", prevContainer.getX(), containerWidth * -2),
                            ObjectAnimator.ofFloat(nextContainer, "x", nextContainer.getX(), 0)
                    );
                } else {
                    // Neither page was reached; scrollDirectionListener must be set here because
                    // it is not null-checked.
                    scrollDirectionListener.onPageMoveChanged(PageMove.NOT_MOVE);

                    // A list already at x 0 needs no animation back.
                    if (listView.getX() == 0) {
                        return false;
                    }

                    swipeAnimator.playTogether(
                            ObjectAnimator.ofFloat(listView, "x", listView.getX(), 0),
                            ObjectAnimator.ofFloat(prevContainer, "x", prevContainer.getX(), containerWidth * -1),
                            ObjectAnimator.ofFloat(nextContainer, "x", nextContainer.getX(), containerWidth)
                    );
                }

                swipeAnimator.start();

                // Returning false lets the release still reach the children.
                return false;

            case MotionEvent.ACTION_MOVE:
                // The list follows the finger only while it is not scrolling vertically and a
                // horizontal direction has been chosen.
                if (listView.getScrollState() == AbsListView.OnScrollListener.SCROLL_STATE_IDLE &&
                        (swipeDirection == SwipeDirection.LEFT_TO_RIGHT_HORIZONTAL ||
                        swipeDirection == SwipeDirection.RIGHT_TO_LEFT_HORIZONTAL)) {

                    float dx = ev.getRawX() - touchStartX;

                    listView.setTranslationX(dx);

                    if (swipeDirection == SwipeDirection.LEFT_TO_RIGHT_HORIZONTAL) {
                        prevContainer.setTranslationX(containerWidth * -1 + dx);

                        // With a width of 1080, containerWidth / 3 is 360, so a 360 px drag to the
                        // right or a fast enough fling arms the backward swipe.
                        if (dx >= containerWidth / 3 || swipeDistance >= swipeThreshold) {
                            swipeToPrev = true;
                        } else {
                            swipeToPrev = false;
                        }

                        swipeToNext = false;
                    } else {
                        nextContainer.setTranslationX(containerWidth + dx);

                        // Same test mirrored for leftward drags, using -dx.
                        if (-dx >= containerWidth / 3 || swipeDistance >= swipeThreshold) {
                            swipeToNext = true;
                            swipeToPrev = false;

                            return false;
                        }

                        swipeToNext = false;
                        swipeToPrev = false;
                    }

                    // Moves are never intercepted; the children keep receiving them while the
                    // views are shifted here.
                    return false;
                }

                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    public void setCurrentDatetime(CalendarDate dateTime) {
        // Stored as given; neighbour months are derived from it on each new touch.
        currentDate = dateTime;
    }

    public void setOnScrollDirection(ScrollDirectionListener listener) {
        scrollDirectionListener = listener;
    }

    public interface ScrollDirectionListener {
        void onSwipeDirectionChanged(SwipeDirection direction);

        void onPageMoveChanged(PageMove pageMove);
    }

    public enum PageMove {
        NOT_MOVE,
        PREV,
        NEXT
    }

    /**
     * INIT means no direction has been chosen yet for the current gesture.
     */
    public enum SwipeDirection {
        INIT,
        LEFT_TO_RIGHT_HORIZONTAL,
        RIGHT_TO_LEFT_HORIZONTAL,
        VERTICAL
    }
}
