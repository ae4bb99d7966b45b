/*
 * Turns a MonthlyScheduleLoadInfo into an ActionTrace: the public function passes its receiver to
 * a private builder, which copies start, end and schedule count into a MonthlyScheduleLoadAction
 * and returns that action's toActionTrace result.
 */
package com.nhn.android.calendar.support.performance;

import com.nhn.android.calendar.core.common.performace.MonthlyScheduleLoadInfo;

public final class PerformanceKt {
    public static final ActionTrace monthlyScheduleTrace(MonthlyScheduleLoadInfo $this$monthlyScheduleTrace) {
        return buildMonthlyScheduleTrace($this$monthlyScheduleTrace);
    }

    private static final ActionTrace buildMonthlyScheduleTrace(MonthlyScheduleLoadInfo $this$buildMonthlyScheduleTrace) {
        return new MonthlyScheduleLoadAction($this$buildMonthlyScheduleTrace.getStart(), $this$buildMonthlyScheduleTrace.getEnd(), $this$buildMonthlyScheduleTrace.getScheduleCount()).toActionTrace();
    }
}
