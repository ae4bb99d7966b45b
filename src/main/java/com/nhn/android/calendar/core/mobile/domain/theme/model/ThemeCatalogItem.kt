package com.nhn.android.calendar.core.mobile.domain.theme.model

import java.time.ZonedDateTime

/**
 * 다운로드 전 관리 대상 테마
 */
data class ThemeCatalogItem(
    val themeId: String,
    val name: Map<String, String>,
    val artist: Map<String, String>,
    val previews: List<String>,
    val thumbnail: String,
    val displayStartAt: ZonedDateTime? = null,
    val displayEndAt: ZonedDateTime? = null,
    val version: Int,
    val modifiedAt: ZonedDateTime? = null,
)
