package com.nhn.android.promotionbanner.ui.event

import androidx.compose.runtime.internal.StabilityInferred

/**
 * 모달 배너와 외부 세계의 통신 계약
 *
 * 이벤트는 ViewModel과 UI 간의 **관심사 분리**를 위해 사용됩니다.
 */
sealed interface ModalBannerEvent {
  /**
   * 배너 로드 완료하고, 사용자에 보여줄 배너를 결정한 순간.
   *
   * @param hasAllowedBanner 사용자에게 보여줄 배너 존재 여부
   */
  @StabilityInferred(parameters = 1)
  data class OnBannerLoaded(val hasAllowedBanner: Boolean) : ModalBannerEvent

  /**
   * 배너 링크 클릭 시 발생
   * @param url 배너에 설정된 링크 URL
   */
  @StabilityInferred(parameters = 1)
  data class OnLinkClick(val url: String) : ModalBannerEvent

  /**
   * 배너 닫기 버튼 클릭 시 발생
   */
  @StabilityInferred(parameters = 1)
  data object OnClose : ModalBannerEvent

  /**
   * 블록 버튼(이 배너 다시 보지 않기) 클릭 시 발생
   */
  @StabilityInferred(parameters = 1)
  data object OnBlockOptionClick : ModalBannerEvent
}
