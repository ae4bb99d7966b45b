/*
 * Analytics hooks for the repeat settings screen, covering back, save, the chosen repeat type tab,
 * the yearly lunar option and the repeat-end entry.
 */
package com.nhn.android.calendar.feature.detail.repeat.logic;

import com.nhn.android.calendar.core.model.repeat.RepeatType;

import org.jetbrains.annotations.Nullable;

public interface RepeatNdsSender {

    void onBackClicked();

    void onSaveClicked();

    /**
     * The type may be null, and implementations must accept that.
     */
    void onRepeatTypeSelected(@Nullable RepeatType type);

    void onYearlyLunarClicked();

    void onRepeatEndClicked();
}
