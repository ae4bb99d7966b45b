package com.nhn.android.calendar.ui.widget.config

import com.nhn.android.calendar.core.common.locale.LangMap
import com.nhn.android.calendar.core.mobile.designsystem.component.common.ThemeDownloadState
import com.nhn.android.calendar.core.mobile.model.widget.WidgetImage
import com.nhn.android.calendar.core.mobile.model.widget.WidgetThemeResource

/*
 * [WidgetThemeResource] 도메인 모델을 [WidgetThemeUiModel] UI 모델로
 * 변환하는 확장 함수를 제공합니다.
 */

/**
 * [WidgetThemeResource]를 [WidgetThemeUiModel]로 변환합니다.
 *
 * 이름과 아티스트의 언어별 항목을 [LangMap]으로 매핑합니다.
 * [inProgress]와 [downloadedIds]를 기반으로 각 테마의 [ThemeDownloadState]를 로컬에서 계산합니다.
 *
 * @param inProgress 현재 다운로드가 진행 중인 테마 ID와 진행률 매핑
 * @param downloadedIds 다운로드가 완료된 테마 ID 집합
 */
fun WidgetThemeResource.toUiModel(
    inProgress: Map<String, Float> = emptyMap(),
    downloadedIds: Set<String> = emptySet(),
): WidgetThemeUiModel {
    // selected is never set here, so every mapped model starts unselected.
    return WidgetThemeUiModel(
        id = uuid,
        image = image,
        thumbnail = thumbnail,
        name = name.toLangMap(),
        artist = artist.toLangMap(),
        downloadEndDateTime = displayEndAt?.toLocalDateTime(),
        colors = colors,
        downloadState = resolveDownloadState(inProgress, downloadedIds),
    )
}

/**
 * A missing language key becomes an empty string rather than null.
 */
private fun Map<String, String>.toLangMap() = LangMap(
    en = this["en"] ?: "",
    ko = this["ko"] ?: "",
    ja = this["ja"] ?: "",
    rcn = this["zhRcn"] ?: "",
    rtw = this["zhRtw"] ?: "",
)

/**
 * Bundle images always yield null.
 */
private fun WidgetThemeResource.resolveDownloadState(
    inProgress: Map<String, Float>,
    downloadedIds: Set<String>,
): ThemeDownloadState? = when (image) {
    is WidgetImage.Bundle -> null
    is WidgetImage.Server -> {
        // getValue cannot throw here because the key was just checked.
        if (inProgress.containsKey(uuid)) {
            ThemeDownloadState.Downloading(inProgress.getValue(uuid))
        } else {
            ThemeDownloadState.NotDownloaded
        }
    }
    is WidgetImage.Downloaded -> {
        // An in-progress entry wins even for a downloaded image. An id missing from downloadedIds
        // shows NotDownloaded, and only a listed id yields null.
        if (inProgress.containsKey(uuid)) {
            ThemeDownloadState.Downloading(inProgress.getValue(uuid))
        } else if (uuid !in downloadedIds) {
            ThemeDownloadState.NotDownloaded
        } else {
            null
        }
    }
}
