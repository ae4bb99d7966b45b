/*
 * Sample diary data for Compose previews, built once when the object is first used and then
 * shared. mainDiary is the template. feedItems copies it 20 times, moving the date and id forward,
 * and puts a year-month header before each copy. emptyDiary sets only a date and text, so its
 * other fields keep their constructor defaults.
 */
package com.nhn.android.calendar.domain.diary.model

import androidx.compose.runtime.mutableStateListOf
import com.nhn.android.calendar.R
import com.nhn.android.calendar.feature.diary.home.list.ui.DiaryFeedUiState
import com.nhn.android.calendar.feature.diary.home.month.ui.model.DiaryUiState
import com.nhn.android.calendar.feature.file.ui.model.dummyFileResource
import java.time.LocalDate

object DiaryDummyDataForPreview {
    private val mainDiary = DiaryUiState(
        id = 1L,
        date = LocalDate.of(2023, 3, 22),
        contentText = "우리 마루랑 오랜만에 캠핑옴\n와서 사이트 찾는데 힘들었지만 명당을 찾아서\n조용히 쉬다갈 수 있을것같은! 요기는 조만간 또 서진이랑 다온이랑 셋이서  와야겠다.\n#혼캠기록 #천정호수",
        weatherDrawableId = R.drawable.sticker_651,
        files = listOf(
            dummyFileResource(),
            dummyFileResource(),
            dummyFileResource(),
            dummyFileResource()
        )
    )

    /**
     * Each step i adds (i + 1) * 30 days to 2023-03-22. For example, i = 0 gives 2023-04-21 and i
     * = 19 adds 600 days. The list ends with 40 entries.
     */
    private val feedItems = mutableStateListOf<DiaryFeedUiState>().also { items ->
        repeat(20) { i ->
            val plusDays = (i + 1L) * 30

            // The header gets the same shifted date as the diary that follows it, not the first
            // day of that month.
            items.add(DiaryFeedUiState.YearMonthHeader(mainDiary.date.plusDays(plusDays)))
            // Each file's messageId is set to the copy's id, so i = 0 gives id 1 and its four
            // files have messageId 1.
            items.add(DiaryFeedUiState.DiaryData(mainDiary.copy(
                id = i + 1L,
                date = mainDiary.date.plusDays(plusDays),
                files = mainDiary.files.map { it.copy(messageId = i + 1L) }
            )))
        }
    }

    private val emptyDiary = DiaryUiState(
        date = LocalDate.of(2023, 3, 20),
        contentText = "우리 마루랑 오랜만에 캠핑옴\n와서 사이트 찾는데 힘들었지만 명당을 찾아서\n조용히 쉬다갈 수 있을것같은! 요기는 조만간\n또 서진이랑 다온이랑 셋이서  와야겠다.\n#혼캠기록 #천정호수",
    )

    /**
     * Returns the same state list every time, so any change to it is seen by every other caller.
     */
    fun getFeedItems() = feedItems

    fun getEmptyDiary() = emptyDiary

    fun getMainDiary() = mainDiary
}
