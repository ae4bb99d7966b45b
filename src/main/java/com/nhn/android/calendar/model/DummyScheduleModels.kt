package com.nhn.android.calendar.model

import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleModel
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

object DummyScheduleModels {
    /**
     * A timed schedule, since isDays is false, from 10:00 to 11:00 on 1900-01-01 in Asia/Seoul,
     * with origin and occurrence times equal.
     */
    private val generalModel = ScheduleModel(
        id = 1L,
        originStart = ZonedDateTime.of(1900, 1, 1, 10, 0, 0, 0, ZoneId.of("Asia/Seoul")),
        originEnd = ZonedDateTime.of(1900, 1, 1, 11, 0, 0, 0, ZoneId.of("Asia/Seoul")),
        start = ZonedDateTime.of(1900, 1, 1, 10, 0, 0, 0, ZoneId.of("Asia/Seoul")),
        end = ZonedDateTime.of(1900, 1, 1, 11, 0, 0, 0, ZoneId.of("Asia/Seoul")),
        type = ScheduleType.GENERAL,
        isDays = false,
        content = "일반 일정",
        place = "",
        isComplete = false,
        isWait = false,
        stickerId = 1,
        colorId = 1,
        calendarId = 1L,
        subjectId = -1L,
        createDateTime = LocalDateTime.of(1900, 1, 1, 10, 0, 0),
        zoneId = ZoneId.of("Asia/Seoul"),
    )

    /**
     * Keeps the general model's times and fields; only id, type and content change.
     */
    private val todoModel = generalModel.copy(
        id = 2L,
        type = ScheduleType.TODO,
        content = "할일 일정",
    )

    private val habitModel = generalModel.copy(
        id = 3L,
        type = ScheduleType.HABIT_GENERAL,
        content = "습관 일정",
    )

    /**
     * Sets place rather than content, so the diary's content stays the general model's content.
     */
    private val diaryModel = generalModel.copy(
        id = 4L,
        type = ScheduleType.DIARY,
        place = "다이어리 일정",
    )

    /**
     * Each read returns the same shared instance, not a fresh copy.
     */
    val general get() = generalModel

    val todo get() = todoModel

    val habit get() = habitModel

    val diary get() = diaryModel
}
