/*
 * Commands the month logic issues to its host: show or dismiss a quick menu, clear selection, set
 * swiping, refresh, and scroll to today.
 */
package com.nhn.android.calendar.feature.mobile.month.logic;

import com.nhn.android.calendar.core.mobile.ui.quick.QuickMenu;

import org.jetbrains.annotations.NotNull;

public interface MonthNds {
    void showQuickMenu(@NotNull QuickMenu quickMenu);

    void clearSelection();

    void setSwipeEnabled(boolean isMonthView, boolean isForward);

    void refreshMonth();

    void dismissQuickMenu();

    void scrollToToday();
}
