/*
 * Contract for performance reporting: builder starts a SpeedPerformance.Builder, and track takes
 * one MonthlyScheduleLoadInfo.
 */
package com.nhn.android.calendar.core.common.performace;

import org.jetbrains.annotations.NotNull;

public interface PerformanceTracker {
    @NotNull SpeedPerformance.Builder builder();

    void track(@NotNull MonthlyScheduleLoadInfo info);
}
