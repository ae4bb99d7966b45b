/*
 * Maps a schedule model into the day screen's to-do or habit state. One-line content and display
 * text are built through the given context, the sticker resource and name come from the shared
 * sticker manager, and the color type comes from the model mapper.
 */
package com.nhn.android.calendar.feature.main.day.ui.model

import android.content.Context
import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleModel
import com.nhn.android.calendar.core.mobile.model.schedule.getOriginStartDateTime
import com.nhn.android.calendar.core.mobile.sticker.StickerManager
import com.nhn.android.calendar.core.mobile.ui.component.schedule.getDisplayText
import com.nhn.android.calendar.core.mobile.ui.component.schedule.getOneLineContent
import com.nhn.android.calendar.model.mapper.toScheduleColorType

fun ScheduleModel.toTodoOrHabitScreenState(context: Context): TodoOrHabitScreenState = TodoOrHabitScreenState(
    id = id,
    content = getOneLineContent(context),
    description = getDisplayText(context),
    scheduleType = type,
    start = start,
    end = end,
    zoneId = zoneId,
    selectedDateTime = getOriginStartDateTime(),
    colorId = colorId,
    sticker = StickerManager.getInstance().getStickerResource(stickerId),
    stickerContentDescription = StickerManager.getInstance().getStickerName(stickerId)?.plus(" 스티커"),
    scheduleColorType = toScheduleColorType(),
    isComplete = isComplete,
)
