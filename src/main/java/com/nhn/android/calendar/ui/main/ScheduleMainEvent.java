/*
 * Groups two empty marker classes, one for showing and one for hiding the floating button.
 */
package com.nhn.android.calendar.ui.main;

public interface ScheduleMainEvent {

    class ShowFloatingButton {
    }

    class HideFloatingButton {
    }

}
