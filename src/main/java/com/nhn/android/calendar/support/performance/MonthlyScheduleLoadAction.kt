/*
 * Records a single monthly schedule load's start time, end time and result count. It turns them
 * into an ActionTrace named schedule_load of type monthly, with the result count stored as kpi_1.
 */
package com.nhn.android.calendar.support.performance

import androidx.annotation.VisibleForTesting

class MonthlyScheduleLoadAction(
    private val startTime: Long,
    private val endTime: Long,
    private val resultCount: Int,
) {
    fun toActionTrace(): ActionTrace =
        ActionTrace.Builder()
            .setActionName(ACTION_NAME)
            .setActionType(MONTHLY_TYPE)
            .setStart(startTime)
            .setEnd(endTime)
            .setKpi1(resultCount)
            .build()

    companion object {
        @VisibleForTesting
        const val ACTION_NAME = "schedule_load"

        @VisibleForTesting
        const val MONTHLY_TYPE = "monthly"
    }
}
