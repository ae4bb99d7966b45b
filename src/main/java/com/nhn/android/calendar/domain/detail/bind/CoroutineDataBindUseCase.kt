/*
 * Gives coroutine-based bind use cases a shared shape. The input ScheduleUiData and a typed value
 * travel together as one Parameter into CoroutinesUseCase, which is handed the dispatcher and
 * yields a new ScheduleUiData.
 */
package com.nhn.android.calendar.domain.detail.bind

import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDataUtils
import kotlinx.coroutines.CoroutineDispatcher

abstract class CoroutineDataBindUseCase<P>(
    coroutineDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<CoroutineDataBindUseCase.Parameter<P>, ScheduleUiData>(
    coroutineDispatcher,
) {
    data class Parameter<P>(
        val data: ScheduleUiData,
        val parameter: P,
    )

    protected fun copyEvent(data: EventData?): EventData? {
        return data?.let { EventDataUtils.copyEventData(it) }
    }

    /**
     * On the JVM both functions take an EventData? and return one, so this name keeps their
     * signatures from clashing.
     */
    @JvmName("copyEventOfReceiver")
    protected fun EventData?.copyEvent(): EventData? = copyEvent(this)
}
