/*
 * Lets habit fragments ask their host to switch views, go back, or open a habit.
 */
package com.nhn.android.calendar.feature.mobile.habit.detail.ui;

public interface HabitFragmentHost {

    void showPreview();

    void showEditor();

    void navigateBack();

    void openHabit(long listHabitId);
}
