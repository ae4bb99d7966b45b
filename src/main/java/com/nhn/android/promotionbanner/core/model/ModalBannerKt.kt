@file:JvmName("ModalBannerKt")

package com.nhn.android.promotionbanner.core.model

/**
 * ModalBanner 확장 함수
 */
fun ModalBanner.toBannerBlockOption(): BannerBlockOption =
    BannerBlockOption.fromNameOrDefault(bannerBlockOption)
