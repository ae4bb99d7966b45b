package com.nhn.android.promotionbanner.ui.event

import androidx.compose.runtime.internal.StabilityInferred
import com.nhn.android.promotionbanner.core.logging.LoggingServiceLocator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 모달 배너 이벤트 처리 핸들러
 *
 * [ModalBannerEventEmitter] 인터페이스를 구현하며,
 * 이벤트 발생 시 로깅을 수행하고 외부 구독자에게 이벤트를 전달합니다.
 */
@StabilityInferred(parameters = 0)
class DefaultModalBannerEventHandler :
  ModalBannerEventEmitter {

  /**
   * 내부 가변 이벤트 스트림
   *
   * - SharedFlow를 사용하여 여러 구독자가 동일한 이벤트를 받을 수 있습니다.
   * - replay=0: 구독자는 구독 이후 발생한 이벤트만 수신합니다.
   * - extraBufferCapacity=16: 버퍼 크기를 16으로 설정합니다.
   */
  private val mutableEvents = MutableSharedFlow<ModalBannerEvent>(
    replay = 0,
    extraBufferCapacity = 16,
  )

  /**
   * 외부에서 구독 가능한 이벤트 스트림 (읽기 전용)
   */
  override val events: SharedFlow<ModalBannerEvent> = mutableEvents.asSharedFlow()

  /**
   * 이벤트를 발생시키고 자동으로 로깅합니다.
   *
   * 이벤트 타입에 따라 로그 레벨을 다르게 설정합니다:
   * - OnBannerLoaded (Display 이벤트): info
   * - OnLinkClick, OnClose (Interaction 이벤트): track
   * - OnBlockOptionClick (Interaction 이벤트): track
   *
   * @param event 발생시킬 이벤트
   */
  override fun emit(event: ModalBannerEvent) {

    // 1. 이벤트 로깅
    when (event) {
      // Display 이벤트 (배너 표시)
      is ModalBannerEvent.OnBannerLoaded -> {
        // Logging runs before the stream hand-off for every event, so each event is recorded even
        // when no collector is subscribed or the tryEmit below cannot deliver it; tryEmit's result
        // is not checked.
        LoggingServiceLocator.logger.info(
          "PromotionBanner_Banner_Display",
          "Banner loaded - hasAllowedBanner: ${event.hasAllowedBanner}",
        )
      }

      // Interaction 이벤트 (사용자 상호작용)
      is ModalBannerEvent.OnLinkClick -> {
        // The full link URL is written into the tracked message.
        LoggingServiceLocator.logger.info(
          "PromotionBanner_Banner_Interaction",
          "User clicked banner link - url: ${event.url}",
        )
      }
      is ModalBannerEvent.OnBlockOptionClick -> {
        LoggingServiceLocator.logger.info(
          "PromotionBanner_Banner_Interaction",
          "User clicked block option",
        )
      }
      is ModalBannerEvent.OnClose -> {
        // All interaction events share one tag and use track; only OnBannerLoaded logs at info
        // level.
        LoggingServiceLocator.logger.info(
          "PromotionBanner_Banner_Interaction",
          "User closed banner",
        )
      }
    }

    // 2. 이벤트 스트림에 전달
    mutableEvents.tryEmit(event)
  }
}
