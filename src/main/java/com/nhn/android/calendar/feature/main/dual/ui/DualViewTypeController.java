/*
 * Tracks the direction and user-driven flag of one dual-view drag gesture and persists the
 * selected DualViewType in app settings. Callers reset the gesture with resetScroll; onScrolled
 * then latches the direction from the first movement, posts a dragging state on the event bus and
 * logs a drag-bar event. updateViewType later stores the chosen type, posts a change event only
 * when the type differs, and logs a screen view. The scrollDirection field starts null, so
 * onScrolled does nothing until resetScroll or setScrollDirection(UNKNOWN) has run.
 */
package com.nhn.android.calendar.feature.main.dual.ui;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.core.mobile.nds.Nds;
import com.nhn.android.calendar.core.mobile.nds.NdsEvents;
import com.nhn.android.calendar.core.model.setting.DualViewType;
import com.nhn.android.calendar.feature.main.base.ui.MainNdsScreen;
import com.nhn.android.calendar.feature.main.base.ui.ScheduleViewTypeUtils;
import com.nhn.android.calendar.feature.main.dual.ui.event.DualViewEvent;
import com.nhn.android.calendar.legacy.event.EventBusProvider;

/**
 * 듀얼뷰 타입 제어 클래스
 * <p>
 * 스크롤 상태와 뷰 타입 변경을 관리하는 클래스
 */
public class DualViewTypeController {
    private ScrollDirection scrollDirection;
    private boolean userScrolling;

    private void saveViewType(DualViewType type) {
        AppComponents.getSettings().setLastDualViewType(type);
    }

    private void changeViewType(DualViewType newType) {
        DualViewType oldType = AppComponents.getSettings().getLastDualViewType();

        // An unchanged type returns early, so no DualViewTypeChanged event is posted and settings
        // are not rewritten.
        if (oldType == newType) {
            return;
        }

        AppComponents.getSettings().setLastDualViewType(newType);
        EventBusProvider.post(new DualViewEvent.DualViewTypeChanged(oldType, newType));
    }

    private void sendDragBarEvent() {
        NdsEvents.Screen screen = MainNdsScreen.resolveCurrentScreen();
        NdsEvents.Action action = isScrollingUp() ? NdsEvents.Action.DRAG_BAR_UP : NdsEvents.Action.DRAG_BAR_DOWN;

        // Downward drags on the monthly screen are not logged; every other screen and direction
        // combination is.
        if (screen == NdsEvents.Screen.EVENT_MONTHLY_VIEW && action == NdsEvents.Action.DRAG_BAR_DOWN) {
            return;
        }

        Nds.sendEvent(screen, NdsEvents.Category.VIEW, action);
    }

    private void sendScreenEvent(DualViewType type) {
        NdsEvents.Screen screen = MainNdsScreen.resolveScreenForType(type);
        Nds.sendScreen(screen);
    }

    private void postScrollStateIdle() {
        EventBusProvider.post(new DualViewEvent.ScrollStateChanged(false));
    }

    private void postScrollStateDragging() {
        EventBusProvider.post(new DualViewEvent.ScrollStateChanged(true));
    }

    /**
     * 뷰 타입 변경
     */
    public void updateViewType(final DualViewType type) {
        changeViewType(type);
        sendScreenEvent(type);
    }

    /**
     * 뷰 타입 복원
     */
    public void restoreViewType() {
        // When the feature is off and the month check fails, MONTH is saved; otherwise, when the
        // day check holds, DUAL is saved instead.
        if (!ScheduleViewTypeUtils.isFeatureEnabled() && !ScheduleViewTypeUtils.isMonthDualView()) {
            saveViewType(DualViewType.MONTH);
            return;
        }
        if (ScheduleViewTypeUtils.isDayDualView()) {
            saveViewType(DualViewType.DUAL);
        }
    }

    /**
     * 스크롤 초기화
     */
    public void resetScroll() {
        setUserScrolling(false);
        setScrollDirection(ScrollDirection.UNKNOWN);
        postScrollStateIdle();
    }

    /**
     * 위로 스크롤 중인지 확인
     */
    public boolean isScrollingUp() {
        return scrollDirection == ScrollDirection.UP;
    }

    /**
     * 듀얼뷰 확장 가능 여부 확인
     */
    public boolean isDualExpandable() {
        // True when the user is dragging from the day view, or always when the feature is off;
        // DualViewBehavior uses it to pick the snap target and a 400 ms rather than 300 ms
        // duration.
        return (userScrolling && ScheduleViewTypeUtils.isDayDualView()) || !ScheduleViewTypeUtils.isFeatureEnabled();
    }

    /**
     * 드래그 다운 처리
     */
    public void onDragDown() {
        setUserScrolling(false);
        // A programmatic drag down counts as not user-driven. From month or dual type the
        // direction is UP, so DualViewBehavior's snap heads toward the expand line or the top
        // rather than the collapse line.
        setScrollDirection(ScheduleViewTypeUtils.isMonthDualView() || ScheduleViewTypeUtils.isDualDualView() ?
                ScrollDirection.UP : ScrollDirection.DOWN);
    }

    /**
     * 드래그 업 처리
     */
    public void onDragUp() {
        // A programmatic drag up counts as user-driven with direction DOWN, so from day type
        // isDualExpandable holds and the snap targets the collapse line.
        setUserScrolling(true);
        setScrollDirection(ScrollDirection.DOWN);
    }

    /**
     * 사용자 스크롤링 설정
     */
    public void setUserScrolling(boolean userScrolling) {
        this.userScrolling = userScrolling;
    }

    /**
     * 스크롤 방향 설정
     */
    public void setScrollDirection(ScrollDirection direction) {
        this.scrollDirection = direction;
    }

    /**
     * 스크롤 이동 처리
     */
    public void onScrolled(int dy) {
        if (scrollDirection == ScrollDirection.UNKNOWN) {
            // Positive dy means UP. Only the first call after a reset acts, so the direction, the
            // dragging event and the analytics event are produced once per gesture.
            scrollDirection = dy > 0 ? ScrollDirection.UP : ScrollDirection.DOWN;
            postScrollStateDragging();
            sendDragBarEvent();
        }
    }

    /**
     * 스크롤 방향 열거형
     */
    public enum ScrollDirection {
        UP,
        DOWN,
        UNKNOWN
    }
}
