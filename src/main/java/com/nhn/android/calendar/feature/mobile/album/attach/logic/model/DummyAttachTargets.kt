/*
 * Builds fixed sample schedule rows for the album attach screen, then derives lists from them for
 * a count, for a date, or as a numbered run. Every builder reads the one seven-entry DUMMY_TARGETS
 * list in its declared order and copies entries rather than changing them. Start times are epoch
 * millis in the system default zone. createTargetsForDate moves them to the requested date through
 * withDateMillis, and createAlbumAttachState wraps that date's rows into an AlbumAttachUiState.
 */
package com.nhn.android.calendar.feature.mobile.album.attach.logic.model

import com.nhn.android.calendar.core.common.support.ImmutableList
import com.nhn.android.calendar.core.common.support.toImmutableList
import com.nhn.android.calendar.core.model.category.CategoryColorType
import com.nhn.android.calendar.feature.mobile.album.logic.ScheduleRowSubline
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * Every sample row uses this one calendar id, and no copy changes it.
 */
private const val DEFAULT_CALENDAR_ID = 1L
/**
 * This is the anchor date for every sample row and the default date for createAlbumAttachState. It
 * must stay declared above DUMMY_TARGETS, because top-level properties initialize in order and the
 * list reads it while being built.
 */
private val BASE_DATE = LocalDate.of(2026, 6, 15)

/**
 * Position in this list, not scheduleId, decides which rows a count takes, since the ids run 0, 1,
 * 2, 3, 6, 4, 5. The entry with id 6 sets no startAtMillis, so it stays null through every copy.
 */
private val DUMMY_TARGETS = BASE_DATE.let { date ->
    listOf(
        AttachTargetUiState(
            scheduleId = 0L,
            calendarId = DEFAULT_CALENDAR_ID,
            startDate = date,
            firstLineHeader = "오후",
            firstLineContent = "1:00",
            secondLineHeader = "오후",
            secondLineContent = "3:00",
            barColorResId = CategoryColorType.CATEGORY_COLOR_29.colorResId,
            title = "제주 여행",
            isCompleted = false,
            isWait = false,
            subline = ScheduleRowSubline(place = "더클리프"),
            attachedFileCount = 0,
            isRepeat = false,
            startAtMillis = date.atBaseDateTimeMillis(13, 0),
        ),
        AttachTargetUiState(
            scheduleId = 1L,
            calendarId = DEFAULT_CALENDAR_ID,
            startDate = date,
            firstLineHeader = "오후",
            firstLineContent = "7:00",
            secondLineHeader = "오후",
            secondLineContent = "10:00",
            barColorResId = CategoryColorType.CATEGORY_COLOR_29.colorResId,
            title = "저녁식사",
            isCompleted = false,
            isWait = false,
            subline = ScheduleRowSubline(place = "사우스바운더"),
            attachedFileCount = 0,
            isRepeat = false,
            startAtMillis = date.atBaseDateTimeMillis(19, 0),
        ),
        AttachTargetUiState(
            scheduleId = 2L,
            calendarId = DEFAULT_CALENDAR_ID,
            startDate = date,
            firstLineHeader = "오전",
            firstLineContent = "9:00",
            secondLineHeader = "오전",
            secondLineContent = "11:30",
            barColorResId = CategoryColorType.CATEGORY_COLOR_2.colorResId,
            title = "2분기 실적 공유회 및 하반기 로드맵 리뷰 미팅",
            isCompleted = false,
            isWait = false,
            subline = ScheduleRowSubline(place = "하늘빌딩 15층 대회의실"),
            isRepeat = true,
            attachedFileCount = 3,
            startAtMillis = date.atBaseDateTimeMillis(9, 0),
        ),
        AttachTargetUiState(
            scheduleId = 3L,
            calendarId = DEFAULT_CALENDAR_ID,
            startDate = date,
            firstLineHeader = "종일",
            firstLineContent = "",
            secondLineHeader = "",
            secondLineContent = "",
            barColorResId = CategoryColorType.CATEGORY_COLOR_7.colorResId,
            title = "워크샵",
            isCompleted = true,
            isWait = false,
            subline = ScheduleRowSubline(
                description = "5.4.일 오후 1시 - 5.6.화 오후 11시",
            ),
            attachedFileCount = 0,
            isRepeat = false,
            startAtMillis = date.atBaseDateTimeMillis(0, 0),
        ),
        AttachTargetUiState(
            scheduleId = 6L,
            calendarId = DEFAULT_CALENDAR_ID,
            startDate = date,
            firstLineHeader = "시작",
            firstLineContent = "",
            secondLineHeader = "",
            secondLineContent = "",
            barColorResId = CategoryColorType.CATEGORY_COLOR_2.colorResId,
            title = "제주 워크샵",
            isCompleted = false,
            isWait = false,
            subline = ScheduleRowSubline(
                description = "5.4.일 오후 1시 - 5.6.화 오후 11시",
                place = "하늘빌딩 15층 대회의실 앞 로비에서 모여 함께 이동",
            ),
            attachedFileCount = 0,
            isRepeat = false,
            isAnniversary = false,
        ),
        AttachTargetUiState(
            scheduleId = 4L,
            calendarId = DEFAULT_CALENDAR_ID,
            startDate = date,
            firstLineHeader = "오후",
            firstLineContent = "2:00",
            secondLineHeader = "오후",
            secondLineContent = "4:00",
            barColorResId = CategoryColorType.CATEGORY_COLOR_9.colorResId,
            title = "한강 산책",
            isCompleted = false,
            isWait = false,
            subline = ScheduleRowSubline(place = "반포한강공원"),
            attachedFileCount = 0,
            isRepeat = false,
            startAtMillis = date.atBaseDateTimeMillis(14, 0),
            nudge = AttachNudgeUiState("album_thumbnail_preview"),
        ),
        AttachTargetUiState(
            scheduleId = 5L,
            calendarId = DEFAULT_CALENDAR_ID,
            startDate = date,
            firstLineHeader = "오후",
            firstLineContent = "6:30",
            secondLineHeader = "오후",
            secondLineContent = "8:00",
            barColorResId = CategoryColorType.CATEGORY_COLOR_11.colorResId,
            title = "요가",
            isCompleted = false,
            isWait = true,
            subline = ScheduleRowSubline(),
            attachedFileCount = 0,
            isRepeat = false,
            startAtMillis = date.atBaseDateTimeMillis(18, 30),
        ),
    )

}

/**
 * Returns the first count entries in list order; a count above seven yields all seven, and zero
 * yields an empty list.
 */
fun takeDummyTargets(count: Int): ImmutableList<AttachTargetUiState> {
    return DUMMY_TARGETS.take(count).toImmutableList()
}

fun createTargetsForDate(date: LocalDate): ImmutableList<AttachTargetUiState> {
    // The base date always shows two rows. Any other date shows epochDay modulo eight rows, the
    // size plus one so that the full list is reachable; for example, epoch day 13 gives 13 % 8 = 5
    // rows.
    val visibleCount = if (date == BASE_DATE) 2 else (date.toEpochDay() % (DUMMY_TARGETS.size + 1)).toInt()
    // Each copy gets the id epochDay*100 + index, so day 13 with index 2 gives 1302, and ids from
    // different dates never collide. Start times keep their clock time but move to the given date.
    return DUMMY_TARGETS
        .take(visibleCount)
        .mapIndexed { index, target ->
            target.copy(
                scheduleId = date.toEpochDay() * 100 + index,
                startDate = date,
                startAtMillis = target.startAtMillis?.withDateMillis(date),
            )
        }
        .toImmutableList()
}

/**
 * Called with no argument, it uses BASE_DATE, which shows two rows.
 */
fun createAlbumAttachState(
    date: LocalDate = BASE_DATE,
): AlbumAttachUiState {
    // Diary adding is offered, as on a date that has no diary yet.
    return AlbumAttachUiState(
        date = date,
        targets = createTargetsForDate(date),
        canAddDiary = true,
    )
}

/**
 * Cycles through the sample list, so index 9 reuses the entry at position 2. Ids run from 0 to
 * count-1 and titles number from 1, while dates and start times stay those of the base entries.
 */
fun createNumberedTargets(count: Int = 30): ImmutableList<AttachTargetUiState> {
    return List(count) { index ->
        val base = DUMMY_TARGETS[index % DUMMY_TARGETS.size]
        base.copy(
            scheduleId = index.toLong(),
            title = "${index + 1}번째 일정",
        )
    }.toImmutableList()
}

/**
 * Reads the wall-clock time in the device's default zone, so the same row yields different millis
 * in different zones. A time falling in a daylight-saving gap is shifted later by the length of
 * the gap.
 */
private fun LocalDate.atBaseDateTimeMillis(hour: Int, minute: Int): Long {
    return atTime(hour, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
}

/**
 * Keeps the local clock time in the default zone and swaps only the date, so 19:00 on the base
 * date becomes 19:00 on the given date.
 */
private fun Long.withDateMillis(date: LocalDate): Long {
    return Instant.ofEpochMilli(this)
        .atZone(ZoneId.systemDefault())
        .with(date)
        .toInstant()
        .toEpochMilli()
}
