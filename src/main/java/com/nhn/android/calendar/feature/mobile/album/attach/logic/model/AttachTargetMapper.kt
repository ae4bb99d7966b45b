/*
 * Maps an album schedule to the row state of an attach target for a given day. It converts the
 * schedule to a model once and derives each text, color and flag from that model. The day is
 * compared with the origin dates for the header. A nudge is built only when a recommended photo is
 * present.
 */
package com.nhn.android.calendar.feature.mobile.album.attach.logic.model

import android.content.Context
import com.nhn.android.calendar.core.mobile.data.mapper.toScheduleModel
import com.nhn.android.calendar.core.mobile.model.album.AlbumSchedule
import com.nhn.android.calendar.core.mobile.model.schedule.getOriginEndDate
import com.nhn.android.calendar.core.mobile.model.schedule.getOriginStartDate
import com.nhn.android.calendar.core.mobile.model.schedule.getStartDateTime
import com.nhn.android.calendar.core.mobile.ui.component.album.toContentUri
import com.nhn.android.calendar.core.mobile.ui.component.schedule.getOneLineContent
import com.nhn.android.calendar.core.mobile.ui.component.schedule.getEndTimeOnly
import com.nhn.android.calendar.core.mobile.ui.component.schedule.getStartTimeOnly
import com.nhn.android.calendar.core.mobile.ui.component.schedule.getStartTimeText
import com.nhn.android.calendar.core.mobile.ui.component.schedule.getTimetableText
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.feature.mobile.album.logic.createRowSubline
import com.nhn.android.calendar.feature.mobile.album.logic.getRowColorResId
import java.time.LocalDate

fun AlbumSchedule.toAttachTargetUiState(
    context: Context,
    date: LocalDate,
): AttachTargetUiState {
    // The model is built once and reused for every derived field below.
    val model = schedule.toScheduleModel()
    // Falls back to the passed day when the model has no origin start date, so startDate is never
    // null.
    val date2 = model.getOriginStartDate() ?: date
    // Null when the model has no start date-time; otherwise the epoch milliseconds of that
    // instant.
    val startAtMillis = model.getStartDateTime()?.toInstant()?.toEpochMilli()

    // The header receives whether the day equals the origin start and the origin end date; a null
    // origin date makes that comparison false. attachedFileCount and nudge come from the album
    // schedule itself; nudge is null without recommendedPhoto.
    return AttachTargetUiState(
        scheduleId = schedule.eventId,
        calendarId = schedule.calendarId,
        startDate = date2,
        firstLineHeader = model.getTimetableText(
            context,
            date == model.getOriginStartDate(),
            date == model.getOriginEndDate(),
        ),
        firstLineContent = model.getStartTimeText(context),
        secondLineHeader = model.getEndTimeOnly(context),
        secondLineContent = model.getStartTimeOnly(context),
        barColorResId = model.getRowColorResId(),
        title = model.getOneLineContent(context),
        isCompleted = model.isComplete,
        isWait = model.isWait,
        subline = model.createRowSubline(context),
        attachedFileCount = attachedFileCount,
        isRepeat = schedule.isRepeat,
        isAnniversary = model.type == ScheduleType.ANNIVERSARY,
        startAtMillis = startAtMillis,
        nudge = recommendedPhoto?.let { photo ->
            AttachNudgeUiState(thumbnailUrl = photo.toContentUri())
        },
    )
}
