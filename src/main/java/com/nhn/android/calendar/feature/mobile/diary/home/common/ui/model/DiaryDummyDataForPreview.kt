/*
 * Holds fixed diary data for previews: a fully filled diary, a text-only diary, and a feed list
 * built from the filled one. The feed list reads sampleDiary, so it depends on sampleDiary being
 * declared above it, because object properties initialise in declaration order.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.common.ui.model

import androidx.compose.runtime.mutableStateListOf

import com.nhn.android.calendar.feature.mobile.diary.home.R
import com.nhn.android.calendar.feature.mobile.diary.home.list.ui.DiaryFeedUiState
import com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model.DiaryUiState
import com.nhn.android.calendar.feature.mobile.file.image.layout.ui.model.dummyFileResource

import java.time.LocalDate

internal object DiaryDummyDataForPreview {

    /**
     * Sets an explicit id, a sticker and four copies of the same file resource. The feed list
     * copies it 20 times, adding 40 entries in all; id 1 lands 30 days after this date and id 20
     * lands 600 days after.
     */
    val sampleDiary = DiaryUiState(
        id = 1L,
        date = LocalDate.of(2023, 3, 22),
        description = (
            "우리 마루랑 오랜만에 캠핑옴\n" +
                "와서 사이트 찾는데 힘들었지만 명당을 찾아서\n" +
                "조용히 쉬다갈 수 있을것같은! 요기는 조만간 또 서연이랑 하늘이랑 셋이서  와야겠다.\n" +
                "#혼캠기록 #천정호수"
            ),
        sticker = R.drawable.sticker_651,
        fileResources = listOf(
            dummyFileResource,
            dummyFileResource,
            dummyFileResource,
            dummyFileResource
        )
    )

    /**
     * Sets only date and description, so id, sticker and file resources take whatever defaults
     * DiaryUiState declares.
     */
    val plainDiary = DiaryUiState(
        date = LocalDate.of(2023, 3, 20),
        description = (
            "우리 마루랑 오랜만에 캠핑옴\n" +
                "와서 사이트 찾는데 힘들었지만 명당을 찾아서\n" +
                "조용히 쉬다갈 수 있을것같은! 요기는 조만간\n" +
                "또 서연이랑 하늘이랑 셋이서  와야겠다.\n" +
                "#혼캠기록 #천정호수"
            )
    )

    // A month header followed by a copy of the sample diary, every 30 days
    val feedItems = mutableStateListOf<DiaryFeedUiState>().also {
        (1L..20L)
            .forEach { id ->
                it.add(DiaryFeedUiState.YearMonthHeader(sampleDiary.date.plusDays(id * 30)))
                // Each copy gets its own id, and its file resources carry that id as
                // eventId. Inside map, it means the file resource, not the outer list.
                it.add(
                    DiaryFeedUiState.DiaryData(
                        sampleDiary.copy(
                            id = id,
                            date = sampleDiary.date.plusDays(id * 30),
                            fileResources = sampleDiary.fileResources.map { it.copy(eventId = id) }
                        )
                    )
                )
            }
    }
}
