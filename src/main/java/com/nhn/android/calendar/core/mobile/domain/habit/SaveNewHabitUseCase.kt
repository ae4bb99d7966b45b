/*
 * Saves a new habit event and returns its id. The event's datetime is corrected and written back
 * into the passed EventData, and the event's sticker is removed through the sticker repository.
 * The schedule is then added with partial sync and the app is told that a sync has started. Any id
 * below 1 is turned into an exception. The work runs on the injected IO dispatcher through
 * CoroutinesUseCase.
 */
package com.nhn.android.calendar.core.mobile.domain.habit

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.appstate.event.AppEventNotification
import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository
import com.nhn.android.calendar.core.mobile.domain.sticker.StickerRepository
import com.nhn.android.calendar.core.model.sync.SyncType
import com.nhn.android.calendar.legacy.model.db.event.EventData
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class SaveNewHabitUseCase @Inject constructor(
    private val stickerRepository: StickerRepository,
    private val correctHabitEventDatetime: CorrectHabitEventDatetimeUseCase,
    private val scheduleRepository: ScheduleRepository,
    private val appEventNotification: AppEventNotification,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<EventData, Long>(dispatcher) {

    override suspend fun execute(data: EventData): Long {
        with(data) {
            // The corrected event is written back into data before addSchedule, so the stored
            // schedule uses the corrected times rather than the caller's originals.
            event = correctHabitEventDatetime.correctHabitEventDatetime(event)
            stickerRepository.removeSticker(event.stickerId)
        }

        // onSyncStarted fires as soon as addSchedule returns, before the id is checked, so it is
        // also sent when the save then fails the check.
        return scheduleRepository.addSchedule(data, SyncType.PARTIAL).also {
            appEventNotification.onSyncStarted()
        }.checkSuccess()
    }

    /**
     * Only ids of 1 or more count as success. A returned 0 or -1 throws IllegalStateException
     * instead of reaching the caller.
     */
    private fun Long.checkSuccess(): Long {
        return if (this >= 1L) {
            this
        } else {
            throw IllegalStateException("Habit Saving was failed")
        }
    }
}
