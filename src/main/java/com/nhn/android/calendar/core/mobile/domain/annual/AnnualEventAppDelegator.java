/*
 * Declares one hook that refreshes annual events for a year range, flagged when it runs as part of
 * initial sync.
 */
package com.nhn.android.calendar.core.mobile.domain.annual;

import com.nhn.android.calendar.core.model.date.YearRange;

import org.jetbrains.annotations.NotNull;

public interface AnnualEventAppDelegator {

    void refreshAnnualEvents(@NotNull YearRange range, boolean isInitialSync);
}
