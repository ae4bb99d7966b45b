/*
 * Immutable record of which coach mark ended. BaseCoachMarkFragment.finish builds one and hands it
 * to the app-wide log connector.
 */
package com.nhn.android.calendar.feature.mobile.coachmark.ui;

public class CoachMarkFinishEvent {

    private final CoachMarkManager.CoachMark coachMark;

    public CoachMarkFinishEvent(final CoachMarkManager.CoachMark coachMark) {
        this.coachMark = coachMark;
    }

    public CoachMarkManager.CoachMark getCoachMark() {
        return coachMark;
    }

}
