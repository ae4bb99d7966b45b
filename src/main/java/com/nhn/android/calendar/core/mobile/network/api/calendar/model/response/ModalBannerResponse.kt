package com.nhn.android.calendar.core.mobile.network.api.calendar.model.response

/**
 * The modal banner of the launch screen, as the calendar server sends it.
 */
data class ModalBannerResponse(
    val title: String,
    val imageUrl: String?,
    val linkUrl: String,
    val bannerBlockOption: String,
    val backgroundImageUrl: String?,
    val backgroundColor: String?,
    val buttonColor: String?,
)
