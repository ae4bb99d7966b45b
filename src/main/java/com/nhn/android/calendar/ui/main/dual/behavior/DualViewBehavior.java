/*
 * Coordinates the two containers and is the only behavior here that accepts vertical nested
 * scrolls. Each pre-scroll delta goes to a DualViewTypeController, and each nested scroll is
 * forwarded unchanged to the month and day behaviors. When a gesture that produced pre-scrolls
 * stops, a DualViewAnimator runs toward a target, and its update callbacks replay deltas into the
 * same two behaviors. At animation start the controller is told DAY, DUAL or MONTH from the offset
 * the animation will end on. At the end the controller is reset and the scrolling flag is cleared.
 * The child behaviors and the animator are rebuilt on each parent height change.
 */
package com.nhn.android.calendar.ui.main.dual.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.nhn.android.calendar.ui.main.ScheduleViewTypeUtils;
import com.nhn.android.calendar.ui.main.dual.DualViewAnimator;
import com.nhn.android.calendar.ui.main.dual.DualViewType;
import com.nhn.android.calendar.ui.main.dual.DualViewTypeController;
import com.nhn.android.calendar.ui.main.month.MonthViewOrientationType;

public class DualViewBehavior extends DualScheduleViewBehavior {

    /**
     * These are null until the first refresh, and stay null if a container has no behavior, in
     * which case forwarded scrolls are dropped.
     */
    private DualScheduleViewBehavior monthBehavior;
    private DualScheduleViewBehavior dayBehavior;

    private DualViewTypeController controller;
    private DualViewAnimator animator;

    /**
     * Set by the first pre-scroll and cleared only when an animation ends, so a stop with no
     * pre-scroll does not animate.
     */
    private boolean isScrolling;

    public DualViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The controller is created here so it exists before any layout or scroll reaches this
        // behavior.
        initController();
    }

    @Override
    void refreshOffsets() {
        endControllerTransition();

        // The child behaviors are looked up only after bindViews has filled monthView and dayView.
        findChildBehaviors();
        setupAnimator();
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // The consumed array is left untouched, so the scrolling child still receives the whole
        // delta.
        setScrolling(true);
        updateController(dy);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return shouldHandleScroll(axes);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (monthBehavior == null || dayBehavior == null) {
            return;
        }

        // The month behavior runs first and sizes itself from the day container's top before the
        // day behavior moves it.
        monthBehavior.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        dayBehavior.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int type) {
        if (isScrolling()) {
            startAnimation();
        }
    }

    private void setupAnimator() {
        animator = new DualViewAnimator();

        animator.setAnimatorListener(new DualViewAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart() {
                // The view type is chosen from the destination of the animation, not from where
                // the view is now.
                updateTypeFromOffset();
            }

            @Override
            public void onAnimationUpdate(int dy, int[] consumed, int duration) {
                if (monthBehavior == null || dayBehavior == null) {
                    return;
                }

                // The animated delta arrives as dyUnconsumed with each container as child and
                // target, and the duration goes in the type slot, which both child behaviors
                // ignore.
                monthBehavior.onNestedScroll(parent, monthView, monthView, 0, 0, 0, dy, duration);
                dayBehavior.onNestedScroll(parent, dayView, dayView, 0, 0, 0, dy, duration);
            }

            @Override
            public void onAnimationEnd() {
                endControllerTransition();
                setScrolling(false);
            }
        });
    }

    private void findChildBehaviors() {
        monthBehavior = getChildBehavior(monthView);
        dayBehavior = getChildBehavior(dayView);
    }

    private void startAnimation() {
        // The duration is 400 when the controller wants the dual view and 300 otherwise.
        animateTo(computeTargetOffset(), controller.shouldShowDualView() ? 400 : 300);
    }

    private void animateTo(int offset, int duration) {
        if (animator != null) {
            animator.start(offset, duration);
        }
    }

    private boolean shouldHandleScroll(int axes) {
        // Refusing while the animator runs keeps a new gesture from fighting a snap in progress.
        return !isAnimating() && isTouchScrollType(axes) && isScrollAllowed();
    }

    private boolean isScrollAllowed() {
        // Outside vertical orientation scrolling is always allowed. In vertical orientation it is
        // blocked only while the month dual view is active.
        if (!MonthViewOrientationType.isVertical()) {
            return true;
        }
        return !ScheduleViewTypeUtils.isMonthDualViewActive();
    }

    private boolean isTouchScrollType(int scrollType) {
        // The axes bitmask must equal the vertical flag exactly, so a mask combining horizontal
        // and vertical is rejected.
        return scrollType == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    private void updateTypeFromOffset() {
        int offset = getCurrentOffset();

        // These are exact comparisons: only a destination equal to the min line gives DAY, only
        // one equal to the bottom line gives DUAL, and anything else gives MONTH.
        if (offset == getMinLine()) {
            controller.onViewTypeSelected(DualViewType.DAY);
        } else if (offset == getBottomLine()) {
            controller.onViewTypeSelected(DualViewType.DUAL);
        } else {
            controller.onViewTypeSelected(DualViewType.MONTH);
        }
    }

    @Nullable
    private DualScheduleViewBehavior getChildBehavior(View child) {
        // The result is null when the container has no behavior, and the cast fails if that
        // behavior is not a DualScheduleViewBehavior.
        return (DualScheduleViewBehavior) ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior();
    }

    private int computeTargetOffset() {
        boolean showDualView = controller.shouldShowDualView();
        boolean isScrollingUp = controller.isScrollingUp();

        if (showDualView) {
            return isScrollingUp ? -dayView.getTop() : getTopLine() - dayView.getTop();
        }

        // Below the min line the choice is between the bottom and top lines. Otherwise it is
        // between 0 and the bottom line.
        if (isBelowMinLine(dayView.getTop())) {
            return (isScrollingUp ? getBottomLine() : getTopLine()) - dayView.getTop();
        }

        return isScrollingUp ? -dayView.getTop() : getBottomLine() - dayView.getTop();
    }

    private int getCurrentOffset() {
        // This turns the distance back into a position, for example 500 + (-300) = 200.
        return dayView.getTop() + computeTargetOffset();
    }

    private void updateController(int dyConsumed) {
        controller.onScrolled(dyConsumed);
    }

    private void endControllerTransition() {
        controller.resetScroll();
    }

    private void initController() {
        controller = new DualViewTypeController();
        controller.applyDefaultViewType();
    }

    private boolean isAnimating() {
        if (animator == null) {
            return false;
        }
        return animator.isRunning();
    }

    public boolean isScrolling() {
        return isScrolling;
    }

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }

    public void snapToTarget() {
        // Before the first layout there is no day container to measure, so nothing happens.
        if (dayView == null) {
            return;
        }

        // Already resting on the bottom line, so there is nothing to snap to.
        if (isAtBottomLine(dayView.getTop())) {
            return;
        }

        controller.onScrollStarted();
        startAnimation();
    }

    public void resetAndSnap() {
        // Unlike snapToTarget, this always animates and marks a drag rather than a scroll start
        // before the target is computed.
        controller.onDragStarted();
        startAnimation();
    }
}
