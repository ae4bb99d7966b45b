package com.nhn.android.calendar.core.mobile.domain.diary.usecase

import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.mobile.domain.schedule.usecase.RemoveScheduleUseCase
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.legacy.model.db.diary.Diary
import javax.inject.Inject

class RemoveDiaryUseCase @Inject constructor(
    private val convertDiaryToEventData: ConvertDiaryToEventDataUseCase,
    private val removeSchedule: RemoveScheduleUseCase,
) {

    suspend fun removeDiary(
        diary: Diary,
        calendarId: CalendarId,
    ): Result<Unit> {
        val eventData = convertDiaryToEventData.convert(diary, calendarId)
        // The diary is removed through the schedule removal path, using event data converted for
        // calendarId. The edit type is always ALL and the recurrence string is always empty.
        return removeSchedule.removeSchedule(
            eventData = eventData,
            editType = EditType.ALL,
            recurrence = "",
        )
    }
}
