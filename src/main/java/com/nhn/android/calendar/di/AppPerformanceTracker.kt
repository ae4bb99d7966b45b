/*
 * Adapts the app's Performance support object to the PerformanceTracker interface, so injected
 * code can record monthly schedule loads and get speed-measurement builders.
 */
package com.nhn.android.calendar.di

import com.nhn.android.calendar.core.common.performace.MonthlyScheduleLoadInfo
import com.nhn.android.calendar.core.common.performace.PerformanceTracker
import com.nhn.android.calendar.core.common.performace.SpeedPerformance
import com.nhn.android.calendar.support.performance.Performance
import javax.inject.Inject

class AppPerformanceTracker @Inject constructor() : PerformanceTracker {
    override fun track(scheduleLoadInfo: MonthlyScheduleLoadInfo) {
        Performance.trackMonthlyScheduleLoad(scheduleLoadInfo)
    }

    /**
     * Each call returns a new builder.
     */
    override fun builder() = SpeedPerformance.Builder()
}
