package com.nhn.android.calendar.core.mobile.domain.theme.model

/**
 * A theme whose asset pack can be downloaded and installed: the pack id (the theme id), its
 * version and where the pack lies.
 */
interface ThemeAssetPackSource {
    val packId: String
    val version: Int
    val assetPack: ThemeAssetPack
}
