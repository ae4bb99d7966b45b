/*
 * Represents the modal banner as either still loading or holding one loaded banner model.
 */
package com.nhn.android.promotionbanner.ui

import com.nhn.android.promotionbanner.ui.model.FlexBannerUiModel

/**
 * Modal Banner UI State
 */
internal sealed interface ModalBannerUiState {
    data object Loading : ModalBannerUiState

    data class Loaded(
        val banner: FlexBannerUiModel,
    ) : ModalBannerUiState
}
