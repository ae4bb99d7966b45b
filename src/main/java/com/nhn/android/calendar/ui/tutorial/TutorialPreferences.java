/*
 * Stores whether the walkthrough still has to be shown, under the needToTutorial key. The read
 * passes UserTutorialPreferences' isTutorialNeeded answer to getBoolean2 alongside the key, and
 * markTutorialCompleted writes false to that key. getInstance returns the instance held by
 * AppComponents.
 */
package com.nhn.android.calendar.ui.tutorial;

import android.content.Context;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.preferences.BasePreferences;

import javax.inject.Inject;

public class TutorialPreferences extends BasePreferences {

    public static TutorialPreferences getInstance() {
        return AppComponents.tutorialPreferences();
    }

    private final UserTutorialPreferences userTutorialPreferences;

    @Inject
    public TutorialPreferences(@NonNull Context context) {
        super(context);
        userTutorialPreferences = new UserTutorialPreferences(context);
    }


    /**
     * Package-visible, so other classes in this package can use the same key.
     */
    static final String NEED_TO_TUTORIAL_KEY = "needToTutorial";

    public boolean isNeedToTutorial() {
        return getBoolean2(
                NEED_TO_TUTORIAL_KEY,
                userTutorialPreferences.isTutorialNeeded()
        );
    }

    public void markTutorialCompleted() {
        putBoolean2(NEED_TO_TUTORIAL_KEY, false);
    }
}
