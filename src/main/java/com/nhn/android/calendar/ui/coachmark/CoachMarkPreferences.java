/*
 * Persists one boolean per coach mark, true while that coach mark still needs showing. Each getter
 * calls getBoolean2 with its key and the matching flag from a UserCoachMarkPreferences built from
 * the same Context. Setters write through putBoolean2 and do not touch UserCoachMarkPreferences.
 * CoachMarkManager reads these flags through the CoachMark enum, and coach-mark fragments clear
 * them when destroyed.
 */
package com.nhn.android.calendar.ui.coachmark;

import android.content.Context;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.preferences.BasePreferences;

import javax.inject.Inject;

public class CoachMarkPreferences extends BasePreferences {

    /**
     * Stored values are looked up by these exact strings, so renaming a key leaves values saved
     * under the old name unread.
     */
    static final String scheduleCoachMarkKey = "needToScheduleCoachMark";
    static final String todoCoachMarkKey = "needToTodoCoachMark";
    static final String briefingCoachMarkKey = "needToBriefingCoachMark";
    static final String dualCoachMarkKey = "needToDualCoachMark";
    private final UserCoachMarkPreferences userPreferences;

    @Inject
    public CoachMarkPreferences(@NonNull Context context) {
        super(context);
        userPreferences = new UserCoachMarkPreferences(context);
    }

    /**
     * Looks the instance up through AppComponents instead of constructing one here.
     */
    public static CoachMarkPreferences getInstance() {
        return AppComponents.coachMarkPreferences();
    }

    public boolean isBriefingCoachMarkNeeded() {
        // The second argument comes from the per-user store and is read on every call.
        return getBoolean2(briefingCoachMarkKey, userPreferences.isNeedToBriefingCoachMark());
    }

    public boolean isDualCoachMarkNeeded() {
        return getBoolean2(dualCoachMarkKey, userPreferences.isNeedToDualCoachMark());
    }

    public boolean isScheduleCoachMarkNeeded() {
        return getBoolean2(scheduleCoachMarkKey, userPreferences.isNeedToScheduleCoachMark());
    }

    public boolean isTodoCoachMarkNeeded() {
        return getBoolean2(todoCoachMarkKey, userPreferences.isNeedToTodoCoachMark());
    }

    /**
     * Writes true for all four keys, so every coach mark counts as needed again.
     */
    public void resetAllCoachMarks() {
        setBriefingCoachMarkNeeded(true);
        setDualCoachMarkNeeded(true);
        setScheduleCoachMarkNeeded(true);
        setTodoCoachMarkNeeded(true);
    }

    /**
     * finishCoachMark passes false here once the briefing coach mark's dialog is destroyed.
     */
    public void setBriefingCoachMarkNeeded(boolean needToShow) {
        putBoolean2(briefingCoachMarkKey, needToShow);
    }

    public void setDualCoachMarkNeeded(boolean needToShow) {
        putBoolean2(dualCoachMarkKey, needToShow);
    }

    public void setScheduleCoachMarkNeeded(boolean needToShow) {
        putBoolean2(scheduleCoachMarkKey, needToShow);
    }

    public void setTodoCoachMarkNeeded(boolean needToShow) {
        putBoolean2(todoCoachMarkKey, needToShow);
    }

}
