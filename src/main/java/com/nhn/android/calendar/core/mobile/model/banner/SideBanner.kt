/*
 * Side banner content with separate light and dark mode images and an optional link.
 */
package com.nhn.android.calendar.core.mobile.model.banner

data class SideBanner(
    val title: String,
    val imageUrlForLightMode: String,
    val imageUrlForDarkMode: String,
    val linkUrl: String?,
    val isCancelVisible: Boolean,
    val key: String,
)
