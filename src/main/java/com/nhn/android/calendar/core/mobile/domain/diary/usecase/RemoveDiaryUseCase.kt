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
        calendarId: Long,
    ): Result<Unit> {
        val eventData = convertDiaryToEventData.convert(diary, calendarId)
        // The diary is removed through the schedule removal path, using event data converted for
        // calendarId. The remove option is always ALL and the selected date is always empty.
        return removeSchedule.removeSchedule(
            eventData = eventData,
            removeOption = EditType.ALL,
            selectedDate = "",
        )
    }
}
