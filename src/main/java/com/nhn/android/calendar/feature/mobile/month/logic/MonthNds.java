package com.nhn.android.calendar.feature.mobile.month.logic;

import com.nhn.android.calendar.core.mobile.ui.quick.QuickMenu;

import org.jetbrains.annotations.NotNull;

/**
 * Injected into MonthViewModel through MonthViewModel_Factory.
 */
public interface MonthNds {
    void showQuickMenu(@NotNull QuickMenu quickMenu);

    void clearSelection();

    void refreshMonth(boolean refreshCache, boolean manualRequest);

    void dismissQuickMenu();

    void scrollToToday();

    void onMonthChanged();
}
