/*
 * Immutable values for one drawer banner, with separate image URLs for light and dark mode.
 */
package com.nhn.android.calendar.feature.main.drawer.ui.model

data class BannerUiState(
    val title: String = "",
    val imageUrlForLightMode: String = "",
    val imageUrlForDarkMode: String = "",
    val linkUrl: String? = null,
    val isCancelVisible: Boolean = false,
    val key: String = "",
)
