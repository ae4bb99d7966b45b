/*
 * Maps a Diary onto a new EventDetail by carrying over its event id, content and weather code.
 */
package com.nhn.android.calendar.core.mobile.domain.diary.usecase

import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.legacy.model.db.diary.Diary
import com.nhn.android.calendar.legacy.model.db.event.EventDetail
import javax.inject.Inject

class ConvertDiaryToEventDetailUseCase @Inject constructor() {

    fun convert(diary: Diary): EventDetail {
        return EventDetail().apply {
            eventId = diary.diaryEventId
            memoContent = diary.content
            // The writer comes from the current AuthHelper auth state, not from the diary, so the
            // result depends on which user is signed in.
            writer = AuthHelper.getAuth().userId
            weatherCode = diary.weatherCode
        }
    }
}
