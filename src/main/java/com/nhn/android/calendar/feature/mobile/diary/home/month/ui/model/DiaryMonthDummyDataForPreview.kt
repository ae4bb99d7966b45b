/*
 * Fixed sample values for Compose previews of the diary month screen. The grid sample fills March
 * 2023 with one stickered diary on every day, so each cell has content. The values are built once,
 * when the object is first accessed, and are shared by every reader. The date-based samples (today
 * and the diary's date) come from the system clock, while the grid and selectedDate are fixed to
 * March 2023.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model

import com.nhn.android.calendar.core.mobile.domain.diary.model.DiaryMonthMap
import com.nhn.android.calendar.core.mobile.domain.diary.model.DiaryWeekMap
import com.nhn.android.calendar.core.mobile.model.setting.DayOfWeekSettings
import com.nhn.android.calendar.core.model.annual.AnnualEvent
import com.nhn.android.calendar.feature.mobile.diary.home.R
import com.nhn.android.calendar.feature.mobile.diary.home.month.logic.DiaryMonthPagerData
import com.nhn.android.calendar.feature.mobile.file.image.layout.ui.model.dummyFileResource
import com.nhn.android.calendar.legacy.model.db.diary.Diary
import java.time.LocalDate

internal object DiaryMonthDummyDataForPreview {
    /**
     * Read once when the object is first accessed, so it does not move forward in a long-running
     * preview process.
     */
    val today = LocalDate.now()

    /**
     * Created once and returned by pagerData on every access, so all previews share the same
     * instance.
     */
    private val defaultPagerData = DiaryMonthPagerData.createNewData()
    val pagerData: DiaryMonthPagerData
        get() = defaultPagerData

    val dayOfWeekSettings = DayOfWeekSettings()

    /**
     * Only the sticker is set; every day in the sample grid points to this same Diary instance.
     */
    private val diary = Diary(sticker = R.drawable.sticker_1001)

    /**
     * March 2023 grid: the week rows start on Sunday Feb 26, and the last row starts on Sunday
     * Mar 26.
     */
    val monthLayoutState = DiaryMonthLayoutUiState(
        firstDayOfMonth = LocalDate.of(2023, 3, 1),
        startFirstDayOfWeek = LocalDate.of(2023, 2, 26),
        endFirstDayOfWeek = LocalDate.of(2023, 3, 26),
        diaryMonthMap = run {
            // Matches startFirstDayOfWeek, so week keys 0 through 4 end exactly at
            // endFirstDayOfWeek, Mar 26.
            val baseDate = LocalDate.of(2023, 2, 26)
            // five weeks, each mapping its seven days to the same sample diary
            val weekList =
                (0 until 5).associate {
                    val weekKey = baseDate.plusWeeks(it.toLong())

                    val dayMap = (0 until 7).associate {
                        val dayKey = weekKey.plusDays(it.toLong())
                        // Days are keyed by epoch day. For example, Feb 26, 2023 is 19414, and
                        // each later day adds one.
                        val data = dayKey.toEpochDay()

                        data to listOf(diary)
                    }

                    // Weeks are also keyed by the epoch day of their first day, so the first row
                    // key is 19414 and the last is 19442.
                    weekKey.toEpochDay() to DiaryWeekMap(dayMap)
                }

            DiaryMonthMap(weekList)
        },
    )

    /**
     * Falls in the fourth row of the sample grid, the one starting Sunday Mar 19.
     */
    val selectedDate = LocalDate.of(2023, 3, 21)

    val diaryUiState = DiaryUiState(
        id = 1L,
        date = LocalDate.now(),
        description = "와 오늘 진짜 너무너무 아팠다..\n건강관리 잘하자 2023년!\n종합비타민, 유산균, 오메가 매일매일 챙기기~",
        sticker = R.drawable.sticker_1001,
        fileResources = listOf(dummyFileResource, dummyFileResource, dummyFileResource),
    )

    /**
     * A sample holiday entry whose flag argument is true.
     */
    val annualEvent = AnnualEvent("공휴일 테스트", true)

}
