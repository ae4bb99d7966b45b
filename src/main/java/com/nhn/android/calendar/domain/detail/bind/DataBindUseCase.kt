/*
 * Base for synchronous binders that take ScheduleUiData plus a typed value and return updated
 * ScheduleUiData. Subclasses implement bind, and callers go through execute, which only delegates
 * to it.
 */
package com.nhn.android.calendar.domain.detail.bind

import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDataUtils

abstract class DataBindUseCase<P> {
    protected abstract fun bind(data: ScheduleUiData, parameter: P): ScheduleUiData

    fun execute(data: ScheduleUiData, parameter: P): ScheduleUiData {
        return bind(data, parameter)
    }

    /**
     * Returns null for a null event, otherwise whatever EventDataUtils.copyEventData returns.
     */
    protected fun copyEvent(data: EventData?): EventData? {
        return data?.let { EventDataUtils.copyEventData(it) }
    }

    @JvmName("copyEventOfReceiver")
    protected fun EventData?.copyEvent(): EventData? = copyEvent(this)
}
