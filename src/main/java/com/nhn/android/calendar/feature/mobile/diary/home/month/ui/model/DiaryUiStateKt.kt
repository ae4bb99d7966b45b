/*
 * Maps a stored diary entry and a schedule model onto the same DiaryUiState, so the month diary
 * view can show either source. The schedule path builds each field from schedule data and the
 * given context.
 */
@file:JvmName("DiaryUiStateKt")

package com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model

import android.content.Context
import com.nhn.android.calendar.core.mobile.data.mapper.toFileResource
import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleModel
import com.nhn.android.calendar.core.mobile.model.schedule.getStartDate
import com.nhn.android.calendar.core.mobile.sticker.StickerManager
import com.nhn.android.calendar.core.mobile.ui.component.schedule.getDisplayText
import com.nhn.android.calendar.legacy.model.db.diary.Diary
import java.time.LocalDate

fun Diary.diaryToUiState(): DiaryUiState {
    return DiaryUiState(
        id = diaryEventId,
        date = date,
        description = content,
        sticker = sticker,
        stickerId = stickerId,
        fileResources = imageFiles.map {
            it.toFileResource()
        },
    )
}

fun ScheduleModel.scheduleModelToUiState(context: Context, isEng: Boolean): DiaryUiState {
    return DiaryUiState(
        id = id,
        date = getStartDate(isEng) ?: LocalDate.now(),
        description = getDisplayText(context),
        sticker = StickerManager.getInstance().getStickerResource(stickerId),
        stickerId = stickerId,
        fileResources = files.orEmpty(),
    )
}
