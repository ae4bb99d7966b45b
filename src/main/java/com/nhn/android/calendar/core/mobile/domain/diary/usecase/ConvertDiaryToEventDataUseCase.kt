/*
 * Builds one EventData from a Diary by combining the Event and EventDetail from the two injected
 * converters with the diary's image files.
 */
package com.nhn.android.calendar.core.mobile.domain.diary.usecase

import com.nhn.android.calendar.legacy.model.db.diary.Diary
import com.nhn.android.calendar.legacy.model.db.event.EventData
import javax.inject.Inject

class ConvertDiaryToEventDataUseCase @Inject constructor(
    private val convertDiaryToEvent: ConvertDiaryToEventUseCase,
    private val convertDiaryToEventDetail: ConvertDiaryToEventDetailUseCase,
) {

    fun convert(diary: Diary, calendarId: Long): EventData {
        return EventData().apply {
            event = convertDiaryToEvent.convert(diary, calendarId)
            eventDetail = convertDiaryToEventDetail.convert(diary)
            // Copies imageFiles into a new ArrayList, so later changes to the EventData file list
            // do not alter the diary's own list.
            files = ArrayList(diary.imageFiles)
        }
    }
}
