/*
 * Lays out one day's diaries as a vertical column of DiaryHomeItem rows. The same annual event is
 * shown with every row. Each row sends both its tap and its file-list action to one callback, with
 * the composition's Context and the diary id. The previews render one diary and a repeated diary,
 * each in light and night mode.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.month.ui.components

import android.content.Context
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.model.annual.AnnualEvent
import com.nhn.android.calendar.feature.mobile.diary.home.R
import com.nhn.android.calendar.feature.mobile.diary.home.list.ui.DiaryHomeItem
import com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model.DayDiaryUiStateList
import com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model.DiaryMonthDummyDataForPreview

@Composable
fun DiaryDayLayout(
    dayDiaryUiState: DayDiaryUiStateList,
    annualEvent: AnnualEvent,
    onDiaryItemClicked: (Context, Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Context is read once during composition and captured by every row's lambdas, so the callback
    // gets this composition's Context when a tap happens later.
    val context = LocalContext.current

    Column(modifier = modifier) {
        // Rows follow list order, and an empty list yields an empty Column. Each row gets its own
        // top margin, so the first row is also offset from the column's top edge.
        dayDiaryUiState.dayDiaryUiStateList.forEach { diaryUiState ->
            DiaryHomeItem(
                diaryUiState = diaryUiState,
                annualEvent = annualEvent,
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.common_margin))
                    .clickableWithOutIndication(
                        onClickLabel = "다이어리 보기",
                        onClick = { onDiaryItemClicked(context, diaryUiState.id) },
                    ),
                onFileListAction = { _, _ ->
                    onDiaryItemClicked(context, diaryUiState.id)
                },
            )
        }
    }
}

/**
 * Both annotations render the same single-diary layout, the second under night mode.
 */
@Preview(name = "다이어리 1개 존재", showBackground = true)
@Preview(name = "다어어리 1개 존재", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun DiaryDayLayoutPreviewCase1() {
    val dummyData = DiaryMonthDummyDataForPreview
    val diaryList = DayDiaryUiStateList(listOf(dummyData.diaryUiState))
    val annualEvent = dummyData.annualEvent

    DiaryDayLayout(
        dayDiaryUiState = diaryList,
        annualEvent = annualEvent,
        onDiaryItemClicked = { _, _ -> },
    )
}

/**
 * The same diary appears twice, so both rows carry one id and either tap passes that id.
 */
@Preview(name = "다이어리 2개 존재 (중복 다이어리)", showBackground = true)
@Preview(name = "다어어리 2개 존재 (중복 다이어리)", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun DiaryDayLayoutPreviewCase2() {
    val dummyData = DiaryMonthDummyDataForPreview
    val diaryList =
        DayDiaryUiStateList(
            listOf(
                dummyData.diaryUiState,
                dummyData.diaryUiState,
            ),
        )

    val annualEvent = dummyData.annualEvent

    DiaryDayLayout(
        dayDiaryUiState = diaryList,
        annualEvent = annualEvent,
        onDiaryItemClicked = { _, _ -> },
    )
}
