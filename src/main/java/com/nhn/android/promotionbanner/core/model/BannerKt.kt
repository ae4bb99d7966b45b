@file:JvmName("BannerKt")

package com.nhn.android.promotionbanner.core.model

/**
 * Banner 확장 함수
 */
fun Banner.toBannerBlockOption(): BannerBlockOption =
    BannerBlockOption.fromNameOrDefault(bannerBlockOption)
