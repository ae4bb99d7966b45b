/*
 * Loads a habit by id from the repository on the injected IO dispatcher and, when the habit
 * carries a notification, sets that notification's alarm type from the habit's schedule type
 * before returning it. execute only delegates to loadHabit, so the returned habit already holds
 * the updated notification.
 */
package com.nhn.android.calendar.core.mobile.domain.habit

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.domain.reminder.GetAlarmTypeOfEventNotificationUseCase
import com.nhn.android.calendar.core.mobile.model.habit.Habit
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class GetHabitUseCase @Inject constructor(
    private val getAlarmTypeOfEventNotification: GetAlarmTypeOfEventNotificationUseCase,
    private val habitRepository: HabitRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<Long, Habit?>(dispatcher) {

    protected suspend fun loadHabit(id: Long): Habit? {
        // A missing habit yields null, and apply changes the fetched object in place rather than
        // building a new one.
        return habitRepository.getHabit(id)?.apply {
            notification?.let {
                // The alarm type is computed from both the schedule type and the notification
                // itself.
                it.alarmType = getAlarmTypeOfEventNotification.getAlarmType(scheduleType, it)
            }
        }
    }

    override suspend fun execute(input: Long): Habit? {
        return loadHabit(input)
    }
}
