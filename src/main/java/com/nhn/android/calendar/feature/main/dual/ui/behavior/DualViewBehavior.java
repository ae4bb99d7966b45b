/*
 * Coordinates vertical drags between the month and day containers of the dual view. It accepts a
 * nested scroll only when no snap animation is running, then forwards each unconsumed vertical
 * step to the month and day behaviors found on those containers and lets DualViewTypeController
 * record the gesture's direction. When the drag stops, or snapToDayView or snapToMonthView is
 * called, it computes how far the day container must travel and hands that distance to
 * DualViewAnimator, whose frames are replayed through the same child behaviors. The animation
 * start stores the destination's view type; the animation end resets the gesture state.
 */
package com.nhn.android.calendar.feature.main.dual.ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.nhn.android.calendar.core.model.setting.DualViewType;
import com.nhn.android.calendar.feature.main.base.ui.ScheduleViewTypeUtils;
import com.nhn.android.calendar.feature.main.dual.ui.DualViewAnimator;
import com.nhn.android.calendar.feature.main.dual.ui.DualViewTypeController;
import com.nhn.android.calendar.feature.main.month.ui.MonthViewOrientationTypeUtils;

/**
 * 듀얼뷰의 월별뷰와 일별뷰 간 스크롤을 제어하는 Behavior
 * 터치 이벤트를 처리하고 두 뷰 사이의 전환을 관리
 */
public class DualViewBehavior extends DualScheduleViewBehavior {
    private DualViewTypeController typeController;

    /**
     * Set by onNestedPreScroll and cleared when an animation ends; this is separate from the
     * controller's own user-scrolling flag.
     */
    private boolean userScrolling;
    private DualViewAnimator animator;
    private DualScheduleViewBehavior monthBehavior;
    private DualScheduleViewBehavior dayBehavior;

    /**
     * 생성자
     */
    public DualViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypeController();
    }

    // 세로 스크롤 축(SCROLL_AXIS_VERTICAL)인지 확인
    private boolean isVerticalAxis(int axes) {
        // An exact match with 2 rejects a value that combines the horizontal and vertical axes.
        return axes == 2;
    }

    /**
     * 애니메이터 설정
     */
    private void setupAnimator() {
        animator = new DualViewAnimator();
        animator.setListener(new DualViewAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart() {
                notifyTypeChanged();
            }

            @Override
            public void onAnimationEnd() {
                resetTypeController();
                setUserScrolling(false);
            }

            @Override
            public void onValueChanged(int dy, int[] consumed, int type) {
                if (monthBehavior != null && dayBehavior != null) {
                    // The month behavior is updated first, so it still reads the day container's
                    // pre-step top when computing its own layout.
                    monthBehavior.onNestedScroll(parent, monthContainer, monthContainer, 0, 0, 0, dy, type);
                    dayBehavior.onNestedScroll(parent, dayContainer, dayContainer, 0, 0, 0, dy, type);
                }
            }
        });
    }

    /**
     * 자식 behaviors 찾기
     */
    private void findChildBehaviors() {
        monthBehavior = findBehavior(monthContainer);
        dayBehavior = findBehavior(dayContainer);
    }

    /**
     * 적절한 위치로 애니메이션
     */
    private void snapAnimate() {
        int targetOffset = computeTargetOffset();

        // Durations are in milliseconds.
        int duration = typeController.isDualExpandable() ? 400 : 300;
        animateSettle(targetOffset, duration);
    }

    /**
     * 지정된 위치로 애니메이션
     */
    private void animateSettle(int targetOffset, int duration) {
        if (animator != null) {
            animator.startAnimation(targetOffset, duration);
        }
    }

    /**
     * 레이아웃 변경 시 호출
     */
    @Override
    void updateLayout() {
        // Runs on every parent height change: a fresh animator replaces the previous one, and the
        // child behaviors are looked up again from the containers' layout params.
        resetTypeController();
        findChildBehaviors();
        setupAnimator();
    }

    /**
     * 스크롤 시작 시 호출
     */
    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return canStartScroll(axes);
    }

    /**
     * 스크롤 전 이벤트 처리
     */
    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // Nothing is consumed here; the scrolling child receives the whole dy, and whatever it
        // leaves arrives in onNestedScroll as unconsumed distance.
        setUserScrolling(true);
        notifyScroll(dy);
    }

    /**
     * 자식 behavior로 스크롤 이벤트 전달
     */
    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (monthBehavior != null && dayBehavior != null) {
            monthBehavior.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
            dayBehavior.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        }
    }

    /**
     * 스크롤 종료 시 호출
     */
    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int type) {
        // Skips the snap when no pre-scroll has happened since the last animation end.
        if (!isUserScrolling()) {
            return;
        }

        snapAnimate();
    }

    /**
     * 스크롤 시작 가능 여부 확인
     */
    private boolean canStartScroll(int axes) {
        return !isAnimating() && isVerticalAxis(axes) && isHorizontalLayout();
    }

    /**
     * 세로 월별뷰가 아니거나 월 타입이 아닌지 확인
     */
    private boolean isHorizontalLayout() {
        return !MonthViewOrientationTypeUtils.isVertical() || !ScheduleViewTypeUtils.isMonthDualView();
    }

    private void notifyTypeChanged() {
        int offset = computeCurrentOffset();

        // Compares the absolute destination: a snap to the default line selects DAY, a snap to the
        // expand line selects DUAL, and any other destination selects MONTH.
        if (offset == getDefaultLine()) {
            typeController.updateViewType(DualViewType.DAY);
        } else if (offset == getExpandLine()) {
            typeController.updateViewType(DualViewType.DUAL);
        } else {
            typeController.updateViewType(DualViewType.MONTH);
        }
    }

    /**
     * 뷰에서 DualScheduleViewBehavior 찾기
     */
    @Nullable
    private DualScheduleViewBehavior findBehavior(View view) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        // The cast fails if a container carries a behavior that is not a DualScheduleViewBehavior;
        // a container without one yields null, which disables forwarding.
        return (DualScheduleViewBehavior) params.getBehavior();
    }

    /**
     * 목표 오프셋 계산
     */
    private int computeTargetOffset() {
        boolean expandable = typeController.isDualExpandable();
        boolean scrollingUp = typeController.isScrollingUp();

        if (expandable) {
            // 위로 스크롤 시 상단까지, 아래로 스크롤 시 현재 위치에서 접힌 라인까지
            return scrollingUp ? -dayContainer.getTop() : getCollapseLine() - dayContainer.getTop();
        } else {
            if (isAtEdge(dayContainer.getTop())) {
                // 현재 위치에서 펼쳐진 라인 또는 접힌 라인까지
                return (scrollingUp ? getExpandLine() : getCollapseLine()) - dayContainer.getTop();
            } else {
                // 현재 위치에서 상단 또는 펼쳐진 라인까지
                return scrollingUp ? -dayContainer.getTop() : getExpandLine() - dayContainer.getTop();
            }
        }
    }

    /**
     * 현재 위치 계산
     */
    private int computeCurrentOffset() {
        // Adding the current top turns the relative distance back into the destination position;
        // 300 + 200 gives 500 in the example above.
        return dayContainer.getTop() + computeTargetOffset();
    }

    /**
     * 스크롤 이벤트 전달
     */
    private void notifyScroll(int dy) {
        typeController.onScrolled(dy);
    }

    private void resetTypeController() {
        typeController.resetScroll();
    }

    private void initTypeController() {
        this.typeController = new DualViewTypeController();
        this.typeController.restoreViewType();
    }

    private boolean isAnimating() {
        if (animator == null) {
            return false;
        }
        return animator.isAnimating();
    }

    public boolean isUserScrolling() {
        return userScrolling;
    }

    public void setUserScrolling(boolean userScrolling) {
        this.userScrolling = userScrolling;
    }

    /**
     * 드래그 다운 방향으로 스냅 애니메이션 실행
     */
    public void snapToDayView() {
        if (dayContainer == null) {
            return;
        }

        // The container is already at the expand line, so there is nothing to animate.
        if (isNearLine(dayContainer.getTop())) {
            return;
        }

        typeController.onDragDown();
        snapAnimate();
    }

    /**
     * 드래그 업 방향으로 스냅 애니메이션 실행
     */
    public void snapToMonthView() {
        if (dayContainer == null) {
            return;
        }

        typeController.onDragUp();
        snapAnimate();
    }
}
