/*
 * Mirrors ThemeDetail's fields and defaults for a widget theme, offering version, assetPack and
 * themeId as packId through ThemeAssetPackSource.
 */
package com.nhn.android.calendar.core.mobile.domain.theme.model

import java.time.ZonedDateTime

data class WidgetThemeDetail(
    val themeId: String,
    val name: Map<String, String>,
    val artist: Map<String, String>,
    val displayStartAt: ZonedDateTime? = null,
    val displayEndAt: ZonedDateTime? = null,
    override val version: Int,
    override val assetPack: ThemeAssetPack,
    val modifiedAt: ZonedDateTime? = null,
    val isIpResource: Boolean = false,
    val ipCode: String = "none",
) : ThemeAssetPackSource {
    /**
     * Computed on each read, so it always matches themeId.
     */
    override val packId: String
        get() = themeId
}
