/*
 * Adds a Banner extension that delegates to FlexBannerUiModel.from, including its EMPTY mapping.
 */
@file:JvmName("FlexBannerUiModelKt")

package com.nhn.android.promotionbanner.ui.model

import com.nhn.android.promotionbanner.core.model.Banner

fun Banner.toFlexBannerUiModel(): FlexBannerUiModel = FlexBannerUiModel.from(this)
