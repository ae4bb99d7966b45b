/*
 * Loads one flexible banner into a state stream and separately tracks whether the modal is shown.
 * The load starts on Dispatchers.IO only when uiState gets a collector. On success it emits
 * Loaded, and either way it reports the outcome through PromotionBanner.sendModalEvent. Visibility
 * is a separate flag: show and hide set it, and any PromotionBanner.resetFlow emission clears it.
 */
package com.nhn.android.promotionbanner.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.nhn.android.promotionbanner.PromotionBanner
import com.nhn.android.promotionbanner.core.domain.usecase.GetFlexBannerUseCase
import com.nhn.android.promotionbanner.core.domain.usecase.SetBannerBlockOptionUseCase
import com.nhn.android.promotionbanner.core.logging.LoggingServiceLocator
import com.nhn.android.promotionbanner.core.model.BannerBlockOption
import com.nhn.android.promotionbanner.ui.event.ModalBannerEvent
import com.nhn.android.promotionbanner.ui.model.FlexBannerUiModel
import com.nhn.android.promotionbanner.ui.model.toFlexBannerUiModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/**
 * Modal Banner ViewModel
 *
 * UseCase를 통해 데이터를 로드하고 UI State를 관리합니다.
 *
 * @param getFlexBanner Flexible banner 정보를 가져오는 UseCase
 * @param setBannerBlockOption Local block option 설정 UseCase
 */
internal class ModalBannerViewModel(
    private val getFlexBanner: GetFlexBannerUseCase,
    private val setBannerBlockOption: SetBannerBlockOptionUseCase,
) : ViewModel() {

    /**
     * 배너 표시 여부 (show/hide로 제어)
     */
    private val _visible = MutableStateFlow(false)
    /**
     * Starts false and is independent of uiState, so a banner can be Loaded yet hidden until
     * show() is called.
     */
    val visible: StateFlow<Boolean> = _visible.asStateFlow()

    /**
     * PromotionBanner 이벤트를 구독하여 배너를 닫습니다.
     */
    init {
        viewModelScope.launch {
            // Collected for the ViewModel's whole lifetime, and every emission sets visible to
            // false whatever its value.
            PromotionBanner.resetFlow.collect {
                hide()
            }
        }
    }

    /**
     * 배너 UI 상태
     */
    val uiState: StateFlow<ModalBannerUiState> =
        flow {
            // Flexible banner 로드 시작 로그
            LoggingServiceLocator.logger.info(
                tag = "PromotionBanner_Banner_Display",
                message = "Starting banner loading process",
            )

            // runCatching을 사용하여 예외 처리
            runCatching {
                // WhileSubscribed() with no stop timeout stops this flow as soon as the last
                // collector leaves, so a later collector runs the load again and sends another
                // OnBannerLoaded.
                getFlexBanner()
            }.onSuccess { firstFlexBanner ->
                val firstBannerUiModel = firstFlexBanner.toFlexBannerUiModel()
                emit(ModalBannerUiState.Loaded(banner = firstBannerUiModel))

                // hasAllowedBanner is true exactly when FlexBannerUiModel.isEmpty returns false
                // for the mapped model.
                PromotionBanner.sendModalEvent(
                    ModalBannerEvent.OnBannerLoaded(hasAllowedBanner = !FlexBannerUiModel.isEmpty(firstBannerUiModel)),
                )
            }.onFailure {
                // runCatching also catches cancellation, so it is rethrown here and the flow stops
                // instead of logging a failure and reporting no banner.
                if (it is CancellationException) throw it
                LoggingServiceLocator.logger.info(
                    tag = "PromotionBanner_Banner_Display",
                    message = "Banner loading failed: $it",
                )
                // No Loaded state is emitted on failure, so uiState stays Loading while listeners
                // learn no banner is allowed.
                PromotionBanner.sendModalEvent(
                    ModalBannerEvent.OnBannerLoaded(hasAllowedBanner = false),
                )
            }
        }.flowOn(Dispatchers.IO)
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                ModalBannerUiState.Loading,
            )

    /**
     * 배너 노출
     */
    fun show() {
        _visible.value = true
    }

    /**
     * 배너 닫기
     */
    fun hide() {
        _visible.value = false
    }

    /**
     * Local block option을 설정합니다.
     *
     * @param sequenceNum 배너의 sequence number
     * @param bannerBlockOption 사용자가 선택한 차단 옵션
     */
    fun setBlockOption(
        sequenceNum: Long,
        bannerBlockOption: BannerBlockOption,
    ) {
        // Returns at once, and the job is cancelled along with viewModelScope if the ViewModel is
        // cleared first.
        viewModelScope.launch(context = Dispatchers.IO) {
            setBannerBlockOption(sequenceNum, bannerBlockOption)
        }
    }
}
