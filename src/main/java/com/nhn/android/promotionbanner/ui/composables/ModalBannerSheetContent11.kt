/*
 * Builds the sheet body for a loaded modal banner and turns each of its three callbacks (link,
 * block option, close) into a coroutine launched on the given scope. Each handler first awaits
 * hideBannerSheetSuspend with the sheet state and view model. Only after that does it report the
 * matching ModalBannerEvent through PromotionBanner.sendModalEvent, so listeners get the event
 * after the hide call has returned. The block-option path also saves the choice on the view model,
 * keyed by the banner's sequence number, before the event goes out.
 */
package com.nhn.android.promotionbanner.ui.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import com.nhn.android.promotionbanner.PromotionBanner
import com.nhn.android.promotionbanner.core.model.BannerBlockOption
import com.nhn.android.promotionbanner.ui.ModalBannerUiState
import com.nhn.android.promotionbanner.ui.ModalBannerViewModel
import com.nhn.android.promotionbanner.ui.event.ModalBannerEvent
import com.nhn.android.promotionbanner.ui.model.FlexBannerUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ModalBannerSheetContent11(
    private val loaded: ModalBannerUiState.Loaded,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val viewModel: ModalBannerViewModel,
) {
    private fun handleLinkClick(
        scope: CoroutineScope,
        state: SheetState,
        model: ModalBannerViewModel,
        url: String,
    ) {
        scope.launch {
            hideBannerSheetSuspend(state = state, viewModel = model)
            PromotionBanner.sendModalEvent(ModalBannerEvent.OnLinkClick(url = url))
        }
    }

    private fun handleBlockOptionClick(
        scope: CoroutineScope,
        model: ModalBannerViewModel,
        banner: FlexBannerUiModel,
        state: SheetState,
        blockOption: BannerBlockOption,
    ) {
        scope.launch {
            hideBannerSheetSuspend(state = state, viewModel = model)
            // Stores the chosen option against banner.sequenceNumValue, in the same coroutine as
            // the hide call and the event. It runs after the hide call returns and before the
            // event is sent.
            model.setBlockOption(
                seqNum = banner.sequenceNumValue,
                blockOption = blockOption,
            )
            PromotionBanner.sendModalEvent(ModalBannerEvent.OnBlockOptionClick)
        }
    }

    private fun handleCloseClick(
        scope: CoroutineScope,
        state: SheetState,
        model: ModalBannerViewModel,
    ) {
        scope.launch {
            hideBannerSheetSuspend(state = state, viewModel = model)
            PromotionBanner.sendModalEvent(ModalBannerEvent.OnClose)
        }
    }

    @Composable
    fun ColumnScope.SheetContent() {
        // The banner is read once per composition and captured by the block-option lambda, so the
        // saved sequence number belongs to the banner that is shown.
        val banner = loaded.banner

        SheetContent(
            banner = banner,
            onLinkClick = { url -> handleLinkClick(scope = scope, state = sheetState, model = viewModel, url = url) },
            onBlockOptionClick = { blockOption ->
                handleBlockOptionClick(
                    scope = scope,
                    model = viewModel,
                    banner = banner,
                    state = sheetState,
                    blockOption = blockOption,
                )
            },
            onCloseClick = { handleCloseClick(scope = scope, state = sheetState, model = viewModel) },
        )
    }
}
