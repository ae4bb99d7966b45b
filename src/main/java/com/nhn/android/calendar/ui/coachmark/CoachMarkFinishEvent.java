/*
 * Immutable event naming which coach mark finished; BaseCoachMarkFragment posts it on the event
 * bus when its dialog is destroyed.
 */
package com.nhn.android.calendar.ui.coachmark;

public class CoachMarkFinishEvent {

    private final CoachMarkManager.CoachMark coachMark;

    public CoachMarkFinishEvent(CoachMarkManager.CoachMark coachMark) {
        this.coachMark = coachMark;
    }

    public CoachMarkManager.CoachMark getCoachMark() {
        return coachMark;
    }
}
