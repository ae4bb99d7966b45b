package com.nhn.android.calendar.feature.detail.album.logic.model

import com.nhn.android.calendar.core.mobile.data.ext.isImage
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.legacy.model.db.event.EventData

/**
 * 새 일정의 제목이 비어있고, 원본 일정에 있던 이미지 첨부가 편집 후 모두 제거된 경우 nudge 시각을 반환한다.
 * 그 외에는 null.
 */
fun resolveNudgeTimeMillis(
    oldData: ScheduleUiData?,
    newData: ScheduleUiData?,
    nudgeTimeMillis: Long,
): Long? {
    val oldEvent = oldData?.eventData ?: return null
    val newEvent = newData?.eventData ?: return null

    if (oldEvent.event == null) return null
    // A zero or negative nudge time means no nudge, so null is returned instead of that time.
    if (nudgeTimeMillis <= 0L) return null

    if (!newEvent.hasEmptyTitle()) return null

    // Only a removal counts: an event that never had an image gets no nudge, even with an empty
    // title.
    val hadImage = oldEvent.containsMatchingFile()
    if (!hadImage) return null

    val hasImageAfter = newEvent.containsMatchingFile()
    if (hasImageAfter) return null

    return nudgeTimeMillis
}

private fun EventData.containsMatchingFile() = files?.any { it.isImage() } ?: false
