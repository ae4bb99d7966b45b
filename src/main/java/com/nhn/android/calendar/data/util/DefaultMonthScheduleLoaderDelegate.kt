package com.nhn.android.calendar.data.util

import com.nhn.android.calendar.feature.main.month.logic.MonthScheduleLoaderEngine
import com.nhn.android.calendar.legacy.datetime.Datetime
import javax.inject.Inject

/**
 * Wraps the static MonthScheduleLoaderEngine so the month loader can be injected. Its callers read
 * the month cache right after on their worker thread, so the weeks are loaded into it here, on
 * that thread.
 */
class DefaultMonthScheduleLoaderDelegate @Inject constructor() : MonthScheduleLoaderDelegate {
    override fun loadSchedules(dateTime: Datetime, forceReload: Boolean) {
        MonthScheduleLoaderEngine.buildScheduleMap(dateTime, useCache = !forceReload)
    }
}
