/*
 * Builds the sheet body for a given banner and wires its link, block-option and close callbacks to
 * PromotionBanner.sendModalEvent followed by closeBannerSheet. No coroutine is launched here: each
 * callback sends its event directly on the click. It then passes the scope, sheet state and
 * visibility flag to closeBannerSheet, so the event is reported before any closing work begins.
 * The visibleState flag comes from whoever creates this object and is forwarded unchanged.
 */
package com.nhn.android.promotionbanner.ui.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.nhn.android.promotionbanner.PromotionBanner
import com.nhn.android.promotionbanner.core.model.BannerBlockOption
import com.nhn.android.promotionbanner.ui.event.ModalBannerEvent
import com.nhn.android.promotionbanner.ui.model.FlexBannerUiModel
import kotlinx.coroutines.CoroutineScope

internal class ModalBannerSheetContent6(
    private val banner: FlexBannerUiModel,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val visibleState: MutableState<Boolean>,
) {
    private fun handleLinkClick(
        scope: CoroutineScope,
        state: SheetState,
        visibleState: MutableState<Boolean>,
        url: String,
    ) {
        // The event is sent first, synchronously, so it goes out even before closeBannerSheet
        // starts.
        PromotionBanner.sendModalEvent(ModalBannerEvent.OnLinkClick(url = url))
        closeBannerSheet(scope = scope, sheetState = state, visibleState = visibleState)
    }

    private fun handleBlockOptionClick(
        scope: CoroutineScope,
        state: SheetState,
        visibleState: MutableState<Boolean>,
        blockOption: BannerBlockOption,
    ) {
        PromotionBanner.sendModalEvent(ModalBannerEvent.OnBlockOptionClick)
        closeBannerSheet(scope = scope, sheetState = state, visibleState = visibleState)
    }

    private fun handleCloseClick(
        scope: CoroutineScope,
        state: SheetState,
        visibleState: MutableState<Boolean>,
    ) {
        PromotionBanner.sendModalEvent(ModalBannerEvent.OnClose)
        closeBannerSheet(scope = scope, sheetState = state, visibleState = visibleState)
    }

    @Composable
    fun ColumnScope.SheetContent() {
        // Each lambda forwards the same class fields, so every action closes the same sheet state
        // and updates the same visibility flag.
        SheetContent(
            banner = banner,
            onLinkClick = { url ->
                handleLinkClick(
                    scope = scope,
                    state = sheetState,
                    visibleState = visibleState,
                    url = url,
                )
            },
            onBlockOptionClick = { blockOption ->
                handleBlockOptionClick(
                    scope = scope,
                    state = sheetState,
                    visibleState = visibleState,
                    blockOption = blockOption,
                )
            },
            onCloseClick = {
                handleCloseClick(
                    scope = scope,
                    state = sheetState,
                    visibleState = visibleState,
                )
            },
        )
    }
}
