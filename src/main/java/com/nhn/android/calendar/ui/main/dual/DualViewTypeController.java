/*
 * Stores the chosen dual view type in app settings and tracks the direction of the current scroll
 * or drag. Type changes are announced on the event bus. onScrollStarted and onDragStarted set the
 * direction outright. onScrolled acts only after resetScroll has set UNKNOWN, and then its first
 * call picks the direction from dy, posts scroll-started and logs the drag bar.
 */
package com.nhn.android.calendar.ui.main.dual;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.ui.main.MainNdsScreen;
import com.nhn.android.calendar.ui.main.ScheduleViewTypeUtils;
import com.nhn.android.calendar.ui.main.dual.event.DualViewEvent;

public class DualViewTypeController {

    private void setViewType(DualViewType viewType) {
        AppComponents.settings().setDualViewType(viewType);
    }

    private void changeViewType(DualViewType updateViewType) {
        DualViewType previousViewType = AppComponents.settings().getDualViewType();
        // Choosing the current type again does nothing here, with no write and no
        // DualViewTypeChanged event.
        if (previousViewType == updateViewType) {
            return;
        }
        AppComponents.settings().setDualViewType(updateViewType);
        EventBusProvider.post(new DualViewEvent.DualViewTypeChanged(previousViewType, updateViewType));
    }

    public void onViewTypeSelected(DualViewType viewType) {
        changeViewType(viewType);
        // Logging runs even when the type did not change.
        logViewType(viewType);
    }

    private void logDragBar() {
        NdsEvents.Screen screen = MainNdsScreen.getDualViewScreen();
        NdsEvents.Action action = isScrollingUp() ? NdsEvents.Action.DRAG_BAR_UP : NdsEvents.Action.DRAG_BAR_DOWN;
        // On the monthly-view screen a downward drag is not logged.
        if (screen == NdsEvents.Screen.EVENT_MONTHLY_VIEW && action == NdsEvents.Action.DRAG_BAR_DOWN) {
            return;
        }
        Nds.sendEvent(screen, NdsEvents.Category.VIEW, action);
    }

    private void logViewType(DualViewType viewType) {
        Nds.sendScreen(MainNdsScreen.getScreenForDualViewType(viewType));
    }

    /**
     * Leaves the stored type alone when the view-type setting is enabled. Otherwise the first
     * matching branch wins: dual day view active with the day list view stores DUAL, and the
     * timeline view stores MONTH. When no branch matches, nothing changes.
     */
    public void applyDefaultViewType() {
        if (ScheduleViewTypeUtils.isSettingEnabled()) {
            return;
        }
        if (!ScheduleViewTypeUtils.isOptionEnabled() && !ScheduleViewTypeUtils.isMonthDualViewActive()) {
            setViewType(DualViewType.MONTH);
        } else if (ScheduleViewTypeUtils.isDualDayViewActive() && ScheduleViewTypeUtils.isDayListView()) {
            setViewType(DualViewType.DUAL);
        } else if (ScheduleViewTypeUtils.isTimeLineView()) {
            setViewType(DualViewType.MONTH);
        }
    }

    public void resetScroll() {
        setDragging(false);
        setScrollDirection(ScrollDirection.UNKNOWN);
        notifyScrollStopped();
    }

    public enum ScrollDirection {
        UP, DOWN, UNKNOWN
    }

    private ScrollDirection scrollDirection;
    private boolean dragging;

    public boolean isScrollingUp() {
        return ScrollDirection.UP == scrollDirection;
    }

    public boolean shouldShowDualView() {
        // True while dragging with the dual day view active, and also whenever the option is off
        // or the timeline view is on, whether dragging or not.
        return (dragging && ScheduleViewTypeUtils.isDualDayViewActive()) || !ScheduleViewTypeUtils.isOptionEnabled() || ScheduleViewTypeUtils.isTimeLineView();
    }

    public void onScrollStarted() {
        setDragging(false);
        // Clears dragging and guesses the direction from the active layout: UP if a month-dual or
        // dual view is active, DOWN otherwise.
        setScrollDirection(ScheduleViewTypeUtils.isMonthDualViewActive() || ScheduleViewTypeUtils.isDualViewActive() ? ScrollDirection.UP : ScrollDirection.DOWN);
    }

    public void onDragStarted() {
        setDragging(true);
        setScrollDirection(ScrollDirection.DOWN);
    }

    private void notifyScrollStopped() {
        EventBusProvider.post(new DualViewEvent.ScrollStateChanged(false));
    }

    private void notifyScrollStarted() {
        EventBusProvider.post(new DualViewEvent.ScrollStateChanged(true));
    }

    public void setDragging(boolean dragging) {
        this.dragging = dragging;
    }

    public void setScrollDirection(ScrollDirection scrollDirection) {
        this.scrollDirection = scrollDirection;
    }

    public void onScrolled(int dy) {
        if (scrollDirection == ScrollDirection.UNKNOWN) {
            // A dy above 0 counts as UP, and zero or below as DOWN, so dy 0 gives DOWN. Later
            // calls keep that direction until the next reset.
            scrollDirection = dy > 0 ? ScrollDirection.UP : ScrollDirection.DOWN;
            notifyScrollStarted();
            logDragBar();
        }
    }
}
