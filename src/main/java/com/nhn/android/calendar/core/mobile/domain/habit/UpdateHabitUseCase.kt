/*
 * Updates an existing habit and returns the id reported by the schedule edit. execute first
 * corrects the updated event's datetime and removes its sticker. It then runs updateHabit inside a
 * user-data transaction. There, repeat-day and repeat-period changes are checked, and the repeat
 * count is queried when either changed. The schedule is edited as EditType.ALL with PENDING sync,
 * the app event notification is signalled, and a sync of everything except external sources is
 * started. Any failure in the transaction, or a null result, ends in IllegalStateException.
 */
package com.nhn.android.calendar.core.mobile.domain.habit

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.domain.UserDataTransactionManager
import com.nhn.android.calendar.core.mobile.appstate.event.AppEventNotification
import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository
import com.nhn.android.calendar.core.mobile.domain.sticker.StickerRepository
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.core.model.sync.SyncType
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.work.mobile.sync.SyncManager
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber
import javax.inject.Inject

class UpdateHabitUseCase @Inject constructor(
    private val checkHabitRepeatDaysChanged: CheckHabitRepeatDaysChangedUseCase,
    private val checkHabitRepeatPeriodChanged: CheckHabitRepeatPeriodChangedUseCase,
    private val stickerRepository: StickerRepository,
    private val correctHabitEventDatetime: CorrectHabitEventDatetimeUseCase,
    private val habitRepository: HabitRepository,
    private val scheduleRepository: ScheduleRepository,
    private val appEventNotification: AppEventNotification,
    private val userDataTransactionManager: UserDataTransactionManager,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<UpdateHabitUseCase.Parameters, Long>(dispatcher) {

    override suspend fun execute(parameters: Parameters): Long {
        with(parameters.updateEventData) {
            // Datetime correction and sticker removal happen before the transaction starts and are
            // not part of it.
            event = correctHabitEventDatetime.correctHabitEventDatetime(event)
            stickerRepository.removeSticker(parameters.updateEventData.event.stickerId)
        }
        // A failed transaction and a null value both end in the same IllegalStateException. The
        // original cause is only logged at debug level through Timber.
        val result = userDataTransactionManager.executeInTransaction { updateHabit(parameters) }
        return if (result.isFailure) {
            result.exceptionOrNull()?.let {
                Timber.d(it)
            }
            throw IllegalStateException("Habit Updating was failed")
        } else {
            result.getOrNull() ?: throw IllegalStateException("Habit Updating was failed")
        }
    }

    private fun updateHabit(
        parameters: Parameters,
    ): Long {
        handleRepeatChanges(parameters.originEventData, parameters.updateEventData)

        val updatedId = updateSchedule(parameters.originEventData, parameters.updateEventData)
        appEventNotification.onSyncFailed()

        SyncManager.executeSyncExceptExternal()
        return updatedId
    }

    private fun handleRepeatChanges(
        originData: EventData,
        updateData: EventData,
    ) {
        // Each check returns a Result. A failed check becomes error(...), which throws
        // IllegalStateException inside the transaction and reaches the failure branch of execute.
        // Both checks run before editSchedule, so a failed check stops the update before the
        // schedule is edited.
        val repeatDaysChanged =
            checkHabitRepeatDaysChanged.checkRepeatDaysChanged(originalEventData = originData, updateEventData = updateData).getOrNull()
                ?: error("Exception occurred when update habit")

        val repeatedPeriodChanged =
            checkHabitRepeatPeriodChanged.checkRepeatPeriodChanged(originalEventData = originData, updateEventData = updateData).getOrNull()
                ?: error("Exception occurred when update habit")

        if (repeatDaysChanged || repeatedPeriodChanged) {
            refreshRepeatCount(updateData)
        }
    }

    private fun refreshRepeatCount(data: EventData) {
        habitRepository.getRepeatCount(eventId = data.event.eventId)
    }

    /**
     * The new data is passed first and the original second.
     */
    private fun updateSchedule(originData: EventData, updateData: EventData): Long {
        return scheduleRepository.editSchedule(
            updateData,
            originData,
            EditType.ALL,
            syncType = SyncType.PENDING,
        )
    }

    data class Parameters(val originEventData: EventData, val updateEventData: EventData)

    suspend fun update(originData: EventData, updateData: EventData): Result<Long> {
        return invoke(
            Parameters(
                originEventData = originData,
                updateEventData = updateData,
            ),
        )
    }
}
