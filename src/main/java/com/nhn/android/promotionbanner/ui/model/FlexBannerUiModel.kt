/*
 * Converts a core Banner into a display-only model and maps an empty banner to a shared EMPTY
 * model, so callers can test emptiness by equality. The from method copies the fields one to one,
 * except imageUrl, which falls back to an empty string, and blockOption, which comes from the
 * banner's own conversion.
 */
package com.nhn.android.promotionbanner.ui.model

import androidx.compose.runtime.internal.StabilityInferred
import com.nhn.android.promotionbanner.core.model.Banner
import com.nhn.android.promotionbanner.core.model.BannerBlockOption
import com.nhn.android.promotionbanner.core.model.toBannerBlockOption

/**
 * UI 표시 전용 Flexible 배너 데이터 클래스
 */
@StabilityInferred(parameters = 1)
data class FlexBannerUiModel(
  val sequenceNum: Long,
  val title: String,
  val imageUrl: String,
  val imageUrlForLightMode: String?,
  val imageUrlForDarkMode: String?,
  val backgroundImageUrl: String?,
  val backgroundColor: String?,
  val buttonColor: String?,
  val linkUrl: String,
  val blockOption: BannerBlockOption,
) {
  companion object {
    /**
     * 빈 배너 정의
     */
    @JvmField
    val EMPTY: FlexBannerUiModel = FlexBannerUiModel(
      sequenceNum = -1L,
      title = "",
      imageUrl = "",
      imageUrlForLightMode = null,
      imageUrlForDarkMode = null,
      backgroundImageUrl = null,
      backgroundColor = null,
      buttonColor = null,
      linkUrl = "",
      blockOption = BannerBlockOption.NOT_USED,
    )

    @JvmStatic
    fun from(banner: Banner): FlexBannerUiModel {
      // An empty source banner short-circuits to EMPTY, so isEmpty on the result is true.
      if (Banner.isEmpty(banner)) return EMPTY

      return FlexBannerUiModel(
        sequenceNum = banner.sequenceNum,
        title = banner.title,
        imageUrl = banner.imageUrl ?: "",
        imageUrlForLightMode = banner.imageUrlForLightMode,
        imageUrlForDarkMode = banner.imageUrlForDarkMode,
        backgroundImageUrl = banner.backgroundImageUrl,
        backgroundColor = banner.backgroundColor,
        buttonColor = banner.buttonColor,
        linkUrl = banner.linkUrl,
        blockOption = banner.toBannerBlockOption(),
      )
    }

    /**
     * Data-class equality compares every field, so any model whose fields all match EMPTY,
     * including sequenceNum -1, counts as empty.
     */
    @JvmStatic
    fun isEmpty(model: FlexBannerUiModel): Boolean = model == EMPTY
  }
}
