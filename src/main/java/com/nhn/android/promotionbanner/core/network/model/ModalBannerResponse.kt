package com.nhn.android.promotionbanner.core.network.model

import kotlinx.serialization.Serializable

/**
 * 서버에서 내려오는 응답 모델
 */
@Serializable
class ModalBannerResponse(
    val sequenceNum: Long,
    val title: String,
    val type: String?,
    val imageUrl: String?,
    val imageUrlForLightMode: String?,
    val imageUrlForDarkMode: String?,
    val backgroundImageUrl: String?,
    val backgroundColor: String?,
    val buttonColor: String?,
    val linkUrl: String,
    val targetAppType: String?,
    val androidTargetVersionType: String?,
    val androidTargetVersion: String?,
    val bannerBlockOption: String,
    val created: String?,
)
