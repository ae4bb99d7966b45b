/*
 * Converts a photo-with-schedule record into a viewer page item and its attached content. The key,
 * URL, date and event id come from the photo. The attached content depends on the schedule type: a
 * diary gives its trimmed body or nothing, and any other type gives a two-line schedule summary.
 * The photo's date is compared with the schedule's origin dates to build the timetable text.
 */
@file:JvmName("PhotoViewerPageMapperKt")

package com.nhn.android.calendar.feature.mobile.album.viewer.logic.model

import android.content.Context
import com.nhn.android.calendar.core.mobile.data.mapper.toScheduleModel
import com.nhn.android.calendar.core.mobile.model.album.PhotoWithSchedule
import com.nhn.android.calendar.core.mobile.model.schedule.getOriginEndDate
import com.nhn.android.calendar.core.mobile.model.schedule.getOriginStartDate
import com.nhn.android.calendar.core.mobile.ui.component.schedule.getEndTimeOnly
import com.nhn.android.calendar.core.mobile.ui.component.schedule.getOneLineContent
import com.nhn.android.calendar.core.mobile.ui.component.schedule.getStartTimeOnly
import com.nhn.android.calendar.core.mobile.ui.component.schedule.getStartTimeText
import com.nhn.android.calendar.core.mobile.ui.component.schedule.getTimetableText
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.core.model.schedule.normalizeForDisplay
import com.nhn.android.calendar.feature.mobile.album.feed.logic.buildPhotoKey
import com.nhn.android.calendar.feature.mobile.album.logic.createRowSubline
import com.nhn.android.calendar.feature.mobile.album.logic.getRowColorResId

internal fun PhotoWithSchedule.toPageItem(context: Context): PhotoViewerPageItem = PhotoViewerPageItem(
    photoKey = photo.buildPhotoKey(),
    imageUrl = photo.fileUrl,
    date = photo.date,
    eventId = photo.eventId,
    attachedContent = toAttachedContentUiState(context),
)

/**
 * 스케줄 유형에 따라 뷰어의 보조 콘텐츠를 구성한다.
 */
internal fun PhotoWithSchedule.toAttachedContentUiState(context: Context): ViewerAttachedContentUiState? {
    // The schedule is normalized for display before conversion, so every field below reads from
    // the converted model.
    val schedule = this.schedule.normalizeForDisplay().toScheduleModel()
    if (schedule.type == ScheduleType.DIARY) {
        // A blank or whitespace-only diary body returns null rather than an empty Diary.
        val text = diaryBody.trim()
        return if (text.isBlank()) null else ViewerAttachedContentUiState.Diary(text)
    }
    // The two flags mark a photo dated on the origin start or end day; a photo on a middle day of
    // a multi-day schedule gets both as false.
    val isStartOn = photo.date == schedule.getOriginStartDate()
    val isEndOn = photo.date == schedule.getOriginEndDate()
    return ViewerAttachedContentUiState.Schedule(
        title = schedule.getOneLineContent(context),
        firstLineHeader = schedule.getTimetableText(context, isStartOn, isEndOn),
        firstLineContent = schedule.getStartTimeText(context),
        secondLineHeader = schedule.getEndTimeOnly(context),
        secondLineContent = schedule.getStartTimeOnly(context),
        subline = schedule.createRowSubline(context),
        colorResId = schedule.getRowColorResId(),
        attachedFileCount = attachedFileCount,
    )
}
