/*
 * Bundles one theme version's colors and image paths, keyed by position id and reachable only
 * through lookups.
 */
package com.nhn.android.calendar.core.mobile.domain.theme.model

/**
 * 패키지에 포함된 테마의 에셋 정보 합본
 */
data class SkinThemeAssets(
    val themeId: String,
    val version: Int,
    private val colors: Map<String, Int>,
    private val imagePaths: Map<String, String>,
) {
    /**
     * Null means no entry for that id.
     */
    fun getColor(positionId: String): Int? = colors[positionId]
    fun getImagePath(positionId: String): String? = imagePaths[positionId]
}
