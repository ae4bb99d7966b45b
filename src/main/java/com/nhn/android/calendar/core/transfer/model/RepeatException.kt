package com.nhn.android.calendar.core.transfer.model

import com.nhn.android.calendar.core.model.wear.WearRepeatException
import com.squareup.moshi.JsonClass

/**
 * 반복 일정의 예외 정보
 *
 * @param parentEventId 부모 일정 ID
 * @param exceptionDate 예외 날짜
 * @param eventId 예외 일정 ID
 */
@JsonClass(generateAdapter = true)
data class RepeatException(
    @get:JvmName("parentEventIdValue")
    val parentEventId: Long,

    @get:JvmName("exceptionDateValue")
    val exceptionDate: String,

    @get:JvmName("eventIdValue")
    val eventId: Long,
)

/**
 * [WearRepeatException]를 [RepeatException]로 변환합니다.
 */
fun WearRepeatException.toRepeatException(): RepeatException {
    /**
     * The Alt-suffixed fields map across by name. exceptionDate is copied as a String with no
     * parsing or format check.
     */
    return RepeatException(
        parentEventId = parentEventId,
        exceptionDate = exceptionDate,
        eventId = eventId
    )
}
