/*
 * Wraps a Calendar collector so that each upstream value is cast to CalendarResource, converted
 * with toCalendar and forwarded.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.logic

import com.nhn.android.calendar.core.mobile.model.calendar.CalendarResource
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.ext.toCalendar
import kotlinx.coroutines.flow.FlowCollector

/**
 * 캘린더 리소스를 레거시 캘린더로 변환하여 방출
 */
internal class DiaryCalendarCollector<T>(
    private val collector: FlowCollector<Calendar>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a CalendarResource throws ClassCastException here.
        collector.emit((value as CalendarResource).toCalendar())
    }
}
