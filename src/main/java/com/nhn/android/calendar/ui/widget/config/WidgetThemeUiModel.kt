package com.nhn.android.calendar.ui.widget.config

import com.nhn.android.calendar.core.common.locale.LangMap
import com.nhn.android.calendar.core.mobile.designsystem.component.common.ThemeDownloadState
import com.nhn.android.calendar.core.mobile.model.widget.WidgetImage
import java.time.LocalDateTime

/**
 * 위젯 테마 선택 화면에서 테마를 나타내는 UI 모델입니다.
 *
 * [WidgetThemeResource]를 선택/다운로드 상태와 함께 확장한 모델입니다.
 *
 * @property id 테마 고유 식별자
 * @property image 위젯에서 사용되는 이미지
 * @property thumbnail 썸네일 이미지
 * @property name 다국어 테마 이름
 * @property artist 다국어 아티스트/제작자 정보
 * @property downloadEndDateTime 다운로드 마감일시
 * @property selected 현재 선택된 테마 여부
 * @property colors 색상 매핑
 * @property downloadState 다운로드 상태 (번들 테마의 경우 null)
 */
data class WidgetThemeUiModel(
    val id: String,
    val image: WidgetImage,
    val thumbnail: WidgetImage? = null,
    val name: LangMap = LangMap.empty,
    val artist: LangMap = LangMap.empty,
    val downloadEndDateTime: LocalDateTime? = null,
    val selected: Boolean = false,
    val colors: Map<String, Int> = emptyMap(),
    val downloadState: ThemeDownloadState? = null,
)
