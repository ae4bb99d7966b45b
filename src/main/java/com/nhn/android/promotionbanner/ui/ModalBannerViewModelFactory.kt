package com.nhn.android.promotionbanner.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.nhn.android.promotionbanner.core.domain.usecase.GetFlexBannerUseCase
import com.nhn.android.promotionbanner.core.domain.usecase.SetBannerBlockOptionUseCase

/**
 * Modal Banner ViewModel Factory
 *
 * ModalBannerViewModel에 UseCase를 주입하기 위한 Factory입니다.
 *
 * @param getFlexBanner Flexible banner 정보를 가져오는 UseCase
 * @param setBannerBlockOption Local block option 설정 UseCase
 */
internal class ModalBannerViewModelFactory(
    private val getFlexBanner: GetFlexBannerUseCase = GetFlexBannerUseCase(),
    private val setBannerBlockOption: SetBannerBlockOptionUseCase = SetBannerBlockOptionUseCase(),
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked: every modelClass gets a ModalBannerViewModel, so asking for another
     * type fails where the result is used. A factory built without arguments creates its own use
     * case instances.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras,
    ): T = ModalBannerViewModel(
        getFlexBanner = getFlexBanner,
        setBannerBlockOption = setBannerBlockOption,
    ) as T
}
