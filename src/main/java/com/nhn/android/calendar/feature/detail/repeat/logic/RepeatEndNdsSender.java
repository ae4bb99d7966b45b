/*
 * Analytics hooks for the repeat-end screen, one for each user action.
 */
package com.nhn.android.calendar.feature.detail.repeat.logic;

public interface RepeatEndNdsSender {

    void onBackClicked();

    void onSaveClicked();

    void onRepeatCountClicked();

    void onRepeatUntilClicked();
}
