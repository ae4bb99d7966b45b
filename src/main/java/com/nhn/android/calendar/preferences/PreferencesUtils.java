/*
 * Clears two preference stores through their shared instances, coach marks first and then
 * tutorial.
 */
package com.nhn.android.calendar.preferences;

import com.nhn.android.calendar.ui.coachmark.CoachMarkPreferences;
import com.nhn.android.calendar.ui.tutorial.TutorialPreferences;

public class PreferencesUtils {

    public static void resetPreferences() {
        CoachMarkPreferences.getInstance().clear();
        TutorialPreferences.getInstance().clear();
    }
}
