package com.nhn.android.calendar.core.mobile.domain.theme.model

import java.time.ZonedDateTime

/**
 * Only themeId (as packId), version and assetPack are exposed through ThemeAssetPackSource; ipCode defaults to
 * the literal "none".
 */
data class ThemeDetail(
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
    override val packId: String
        get() = themeId
}
