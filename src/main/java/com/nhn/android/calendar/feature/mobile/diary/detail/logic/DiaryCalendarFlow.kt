/*
 * Presents a CalendarResource flow as a legacy Calendar flow, and no conversion happens until a
 * collector subscribes.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.logic

import com.nhn.android.calendar.core.mobile.model.calendar.CalendarResource
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 캘린더 리소스 Flow를 레거시 Calendar 타입으로 변환 매핑하는 Flow 구현체
 */
internal class DiaryCalendarFlow(
    private val upstream: Flow<CalendarResource>,
) : Flow<Calendar> {

    /**
     * Every collect starts a new upstream collection and wraps the given collector in a
     * DiaryCalendarCollector, which converts each element.
     */
    override suspend fun collect(collector: FlowCollector<Calendar>) =
        upstream.collect(DiaryCalendarCollector(collector))
}
