/*
 * Creates a requested number of placeholder diary entries for developer testing, walking back one
 * day at a time from a start date and storing each entry as a schedule in the default calendar.
 * Work runs on the injected IO dispatcher. Before the loop, the default calendar id is looked up
 * once and used for every entry. The returned Result reports how many entries were created, how
 * many dates were passed over, and the date range covered.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.logic

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.mobile.database.diary.DiaryDAO
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import com.nhn.android.calendar.core.mobile.domain.diary.usecase.ConvertDiaryToEventDataUseCase
import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository
import com.nhn.android.calendar.core.model.sync.SyncType
import com.nhn.android.calendar.legacy.model.db.diary.Diary
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DummyDiaryGenerator @Inject constructor(
    private val calendarRepository: CalendarRepository,
    private val diaryDAO: DiaryDAO,
    private val convertDiaryToEventData: ConvertDiaryToEventDataUseCase,
    private val scheduleRepository: ScheduleRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {

    /**
     * The dates bound the created entries; both stay null when nothing is created.
     */
    data class Result(
        val createdCount: Int,
        val skippedCount: Int,
        val oldestDate: LocalDate?,
        val newestDate: LocalDate?,
    )

    class DiaryCalendarNotFoundException : IllegalStateException(
        "다이어리 캘린더가 로컬에 없습니다. 동기화 후 다시 시도하세요.",
    )

    /**
     * When count is zero or negative, the loop never runs and the result is 0 created, 0 skipped,
     * null dates. onProgress receives the running created total after each insert.
     */
    suspend fun generate(
        count: Int,
        fromDate: LocalDate,
        onProgress: (Int) -> Unit = {},
    ): Result = withContext(dispatcher) {
        // Throws DiaryCalendarNotFoundException when there is no default calendar or it has no id,
        // before any entry is written.
        val calendarId = calendarRepository.getDefaultCalendar()?.calendarId
            ?: throw DiaryCalendarNotFoundException()

        var created = 0
        var skipped = 0
        var oldestDate: LocalDate? = null
        var newestDate: LocalDate? = null
        var date = fromDate

        // Walks backwards day by day, skipping dates that already have a diary
        while (created < count) {
            if (diaryDAO.findByDate(date) != null) {
                skipped++
            } else {
                // Incremented before the text is built, so entry numbers start at 1.
                created++
                val diary = Diary(
                    date = date,
                    content = formatDiaryText(date, created),
                )
                // Each diary is converted into event data for the chosen calendar and saved with a
                // pending sync state.
                scheduleRepository.addSchedule(
                    convertDiaryToEventData.convert(diary, calendarId),
                    SyncType.PENDING,
                )
                // Dates move backward, so the first created date is the newest and each later one
                // replaces oldestDate. For example, from the 10th with count 2 and a diary already
                // on the 9th, the result is newest 10th, oldest 8th, skipped 1.
                if (newestDate == null) newestDate = date
                onProgress(created)
                oldestDate = date
            }
            date = date.minusDays(1)
        }

        Result(created, skipped, oldestDate, newestDate)
    }

    private fun formatDiaryText(date: LocalDate, index: Int): String =
        "[더미] $date\n자동 생성 다이어리 #$index"
}
