/*
 * Maps a ScheduleModel to a ScheduleScreenState for the day screen. A reference date is derived
 * from minimumDays and compared with the schedule's origin start and end dates to set the
 * start-day and end-day flags. The timetable header text also uses these flags. Sticker image and
 * name come from the StickerManager singleton, and the text fields are built with context-based
 * helpers.
 */
@file:JvmName("ScheduleScreenStateKt")

package com.nhn.android.calendar.feature.main.day.ui.model

import android.content.Context

import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleModel
import com.nhn.android.calendar.core.mobile.model.schedule.getOriginEndDate
import com.nhn.android.calendar.core.mobile.model.schedule.getOriginEndDateTime
import com.nhn.android.calendar.core.mobile.model.schedule.getOriginStartDate
import com.nhn.android.calendar.core.mobile.model.schedule.getOriginStartDateTime
import com.nhn.android.calendar.core.mobile.sticker.StickerManager
import com.nhn.android.calendar.core.mobile.ui.component.schedule.getEndTimeOnly
import com.nhn.android.calendar.core.mobile.ui.component.schedule.getOneLineContent
import com.nhn.android.calendar.core.mobile.ui.component.schedule.getPlaceText
import com.nhn.android.calendar.core.mobile.ui.component.schedule.getStartTimeOnly
import com.nhn.android.calendar.core.mobile.ui.component.schedule.getStartTimeText
import com.nhn.android.calendar.core.mobile.ui.component.schedule.getSummaryText
import com.nhn.android.calendar.core.mobile.ui.component.schedule.getTimetableText
import com.nhn.android.calendar.model.mapper.toBarColorType
import com.nhn.android.calendar.model.mapper.toScheduleColorType

import java.time.format.DateTimeFormatter

private const val VALUE_ONE = 1

private const val VALUE_TWO = 2

/**
 * Every comparison below is LocalDate equality against the date returned by
 * LocalDateSupport.dateAfterMinimumDays(minimumDays), so time of day plays no part.
 */
fun ScheduleModel.toScheduleScreenState(context: Context, minimumDays: Long): ScheduleScreenState {
    val date = LocalDateSupport.dateAfterMinimumDays(minimumDays)
    val originStartDate = this.getOriginStartDate()
    val originEndDate = this.getOriginEndDate()

    // A schedule that starts and ends on the reference date sets both flags; a schedule that only
    // passes through that date sets neither.
    val isOriginStartDay = date == originStartDate
    val isOriginEndDay = date == originEndDate
    return ScheduleScreenState(
        id = this.id,
        content = this.getOneLineContent(context),
        scheduleType = this.type,
        originStartDateTime = this.getOriginStartDateTime(),
        originEndDateTime = this.getOriginEndDateTime(),
        originStartDate = originStartDate,
        selectedDate = getOriginStartDateTime()?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
        colorId = this.colorId,
        subjectId = this.subjectId,
        // 스티커
        sticker = StickerManager.getInstance().getStickerResource(this.stickerId),
        stickerContentDescription = StickerManager.getInstance().getStickerName(this.stickerId)?.let { "$it 스티커" },
        barColorType = this.toBarColorType(),
        scheduleColorType = this.toScheduleColorType(),
        isWait = this.isWait,
        isCompleted = this.isComplete,
        fileResources = this.files.orEmpty(),
        isOriginStartDay = isOriginStartDay,
        isOriginEndDay = isOriginEndDay,
        isMultiDay = this.isDays,
        createDateTime = this.createDateTime,
        // 시간표
        timeColumnFirstLineHeader = this.getTimetableText(context, isOriginStartDay, isOriginEndDay),
        timeColumnFirstLineContent = this.getStartTimeText(context),
        timeColumnSecondLineHeader = this.getEndTimeOnly(context),
        timeColumnSecondLineContent = this.getStartTimeOnly(context),
        listViewDescription = this.getSummaryText(context), // - 요약내용 part
        listViewPlace = this.getPlaceText(), // - 장소 part
    )
}
