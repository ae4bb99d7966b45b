/*
 * Saves the diary reminder time in preferences and keeps the alarm in step with it, doing both on
 * the injected IO dispatcher. Setting a time stores it and then schedules or cancels the alarm,
 * while reading returns the stored value.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.mobile.datastore.DiaryPreference
import com.nhn.android.calendar.core.mobile.domain.diary.repository.DiarySettingRepository
import com.nhn.android.calendar.core.mobile.noti.local.diary.DiaryAlarmManager
import java.time.LocalTime
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DefaultDiarySettingRepository @Inject constructor(
    private val diaryPreference: DiaryPreference,
    private val diaryAlarmManager: DiaryAlarmManager,
    @param:IoDispatcher private val dispatcher: CoroutineDispatcher
) : DiarySettingRepository {

    override suspend fun setDiaryTime(time: LocalTime?) {
        // The preference is written before the alarm changes. A null time means no reminder, so
        // the alarm is cancelled instead of scheduled.
        withContext(dispatcher) {
            diaryPreference.setNotificationTime(time)
            if (time == null) {
                diaryAlarmManager.cancelAlarm()
            } else {
                diaryAlarmManager.scheduleAlarm(time)
            }
        }
    }

    override suspend fun getDiaryTime(): LocalTime? {
        return withContext(dispatcher) {
            diaryPreference.getNotificationTime()
        }
    }
}
