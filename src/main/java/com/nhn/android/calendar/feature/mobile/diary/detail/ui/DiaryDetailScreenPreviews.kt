/*
 * Supplies fixed sample data so Compose can preview the diary detail screen at several window
 * sizes, each in light and night mode. One sample Diary is mapped through toDiaryDetailUiState and
 * copied with a weather state. The result is passed to DiaryDetailScreen along with a list of
 * bundled drawable ids. Each preview builds its own screen state from a fresh SnackbarManager, and
 * getSampleDiary exposes the same sample to other code.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.ui

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import com.nhn.android.calendar.core.mobile.caldav.common.CalDavStatus
import com.nhn.android.calendar.core.mobile.data.mapper.toFileResource
import com.nhn.android.calendar.core.mobile.uilogic.support.SnackbarManager
import com.nhn.android.calendar.feature.mobile.diary.detail.R
import com.nhn.android.calendar.feature.mobile.diary.detail.logic.rememberDiaryDetailScreenState
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.WeatherUiState
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.toDiaryDetailUiState
import com.nhn.android.calendar.legacy.model.db.diary.Diary
import java.time.LocalDate

/**
 * Six bundled drawables passed to every preview as the screen's list argument, separate from the
 * diary's own image files.
 */
private val sampleImageIds = listOf(
    R.drawable.diary_sample_img_1,
    R.drawable.diary_sample_img_2,
    R.drawable.diary_sample_img_3,
    R.drawable.diary_sample_img_4,
    R.drawable.diary_sample_img_5,
    R.drawable.diary_sample_img_6,
)

/**
 * Built once and shared by all previews; its content is the first text from a 50-word LoremIpsum
 * provider, and its sync status marks it as a local creation.
 */
private val sampleDiary =
    Diary(
        diaryEventId = 1,
        date = LocalDate.of(2022, 6, 29),
        content = LoremIpsum(50).values.first(),
        syncStatusCode = CalDavStatus.LOCAL_CREATE,
        imageFiles =
            listOf(
                com
                    .nhn
                    .android
                    .calendar
                    .legacy
                    .model
                    .db
                    .file
                    .File()
                    .apply {
                        // Only the first two files set isLocalUpload; the other four keep whatever
                        // default the File class gives.
                        fileUrl =
                            "https://www.seriouseats.com/thmb/DeOzmC_A8yHIiCLo2KCcUfedwv4=/1500x844/smart/filters:no_upscale()/__opt__aboutcom__coeus__resources__content_migration__serious_eats__seriouseats.com__2020__03__20200224-carretteira-pasta-vicky-wasik-21-ffe68515b25f4b348cbde845a59d6a62.jpg"
                        isLocalUpload = true
                    },
                com.nhn.android.calendar.legacy.model.db.file.File().apply {
                    fileUrl =
                        "https://upload.wikimedia.org/wikipedia/commons/thumb/0/01/Mojito98775.jpeg/440px-Mojito98775.jpeg"
                    isLocalUpload = true
                },
                com.nhn.android.calendar.legacy.model.db.file.File().apply {
                    fileUrl =
                        "https://upload.wikimedia.org/wikipedia/commons/thumb/3/3e/Tatarsko_kufte.JPG/440px-Tatarsko_kufte.JPG"
                },
                com.nhn.android.calendar.legacy.model.db.file.File().apply {
                    // Several URLs repeat, so the list holds six entries but only three distinct
                    // images.
                    fileUrl =
                        "https://upload.wikimedia.org/wikipedia/commons/thumb/0/01/Mojito98775.jpeg/440px-Mojito98775.jpeg"
                },
                com.nhn.android.calendar.legacy.model.db.file.File().apply {
                    fileUrl =
                        "https://upload.wikimedia.org/wikipedia/commons/thumb/3/3e/Tatarsko_kufte.JPG/440px-Tatarsko_kufte.JPG"
                },
                com.nhn.android.calendar.legacy.model.db.file.File().apply {
                    fileUrl =
                        "https://upload.wikimedia.org/wikipedia/commons/thumb/3/3e/Tatarsko_kufte.JPG/440px-Tatarsko_kufte.JPG"
                },
            ),
    )

/**
 * The two stacked annotations render this composable twice, once normally and once with the night
 * UI mode flag.
 */
@Preview(heightDp = 1000)
@Preview(heightDp = 1000, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun DiaryDetailScreenPreview() {
    // Only the weather state is overridden, so the image files shown are whatever
    // toDiaryDetailUiState derives from the sample.
    DiaryDetailScreen(
        screenState = rememberDiaryDetailScreenState(SnackbarManager()),
        uiState =
            sampleDiary
                .toDiaryDetailUiState()
                .copy(weatherUiState = WeatherUiState(5, R.drawable.ico_wt_5)),
        list = sampleImageIds,
    )
}

/**
 * Unlike the other previews, this one also replaces diaryImageFiles with the sample's six files
 * converted by toFileResource, in the same order.
 */
@Preview(heightDp = 1497, widthDp = 935)
@Preview(heightDp = 1497, widthDp = 935, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun DiaryDetailScreenPreviewInTabS8() {
    DiaryDetailScreen(
        screenState = rememberDiaryDetailScreenState(SnackbarManager()),
        uiState =
            sampleDiary
                .toDiaryDetailUiState()
                .copy(
                    weatherUiState = WeatherUiState(5, R.drawable.ico_wt_5),
                    diaryImageFiles = sampleDiary.imageFiles.map { it.toFileResource() },
                ),
        list = sampleImageIds,
    )
}

/**
 * Narrow 345 by 941 dp window, with the same state as the default preview.
 */
@Preview(heightDp = 941, widthDp = 345)
@Preview(heightDp = 941, widthDp = 345, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun DiaryDetailScreenPreviewInZFold3Fold() {
    DiaryDetailScreen(
        screenState = rememberDiaryDetailScreenState(SnackbarManager()),
        uiState =
            sampleDiary
                .toDiaryDetailUiState()
                .copy(weatherUiState = WeatherUiState(5, R.drawable.ico_wt_5)),
        list = sampleImageIds,
    )
}

/**
 * Wider 758 by 947 dp window, again overriding only the weather state.
 */
@Preview(heightDp = 947, widthDp = 758)
@Preview(heightDp = 947, widthDp = 758, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun DiaryDetailScreenPreviewInZFold3UnFold() {
    DiaryDetailScreen(
        screenState = rememberDiaryDetailScreenState(SnackbarManager()),
        uiState =
            sampleDiary
                .toDiaryDetailUiState()
                .copy(weatherUiState = WeatherUiState(5, R.drawable.ico_wt_5)),
        list = sampleImageIds,
    )
}

/**
 * Returns the same private sample instance on every call, not a copy.
 */
fun getSampleDiary() = sampleDiary
