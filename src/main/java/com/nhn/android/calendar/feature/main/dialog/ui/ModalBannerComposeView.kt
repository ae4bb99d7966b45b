/*
 * Hosts a promotion modal bottom sheet inside a classic FrameLayout and swaps its Compose content
 * with the view's visibility: a visible view gets the banner sheet, while an invisible or gone
 * view gets empty content. While composed, the sheet collects the promotion banner's modal event
 * stream. For block, close and dismiss actions it logs an analytics event, hides the sheet and
 * reports false through the shown listener; for link clicks it logs, forwards the URL and hides
 * the sheet. The link and shown callbacks are read each time an event is handled rather than
 * captured at composition.
 */
package com.nhn.android.calendar.feature.main.dialog.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.databinding.ViewModalBannerComposeBinding
import com.nhn.android.promotionbanner.PromotionBanner
import com.nhn.android.promotionbanner.ui.composables.ModalBannerViewModelSheet
import com.nhn.android.promotionbanner.ui.event.ModalBannerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ModalBannerComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as parent attaches the layout's ComposeView directly into this
     * frame.
     */
    private val binding = ViewModalBannerComposeBinding.inflate(LayoutInflater.from(context), this)

    private var onOpenLinkClick: ((String) -> Unit)? = null
    private var onShownListener: ((Boolean) -> Unit)? = null

    /**
     * Every call resets the content, even when the visibility value is unchanged; going invisible
     * or gone removes the sheet from composition, which cancels its event collector and coroutine
     * scope.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == INVISIBLE || visibility == GONE) {
            setPlaceholderContent()
        } else {
            setBannerContent()
        }
    }

    fun setOnOpenLinkClick(onOpenLinkClick: (String) -> Unit) {
        this.onOpenLinkClick = onOpenLinkClick
    }

    fun setOnShownListener(onShownModalBanner: (Boolean) -> Unit) {
        this.onShownListener = onShownModalBanner
    }

    @OptIn(ExperimentalMaterial3Api::class)
    private fun setBannerContent() {
        binding.modalBannerComposeView.setContent{
            Content()
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun Content() {
        val scope: CoroutineScope = rememberCoroutineScope()
        // confirmValueChange rejects only Hidden, so transitions that consult it cannot reach
        // Hidden; dismissal is handled through onDismiss and the event handlers instead.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { isNotHidden(it) },
        )

        ModalBannerViewModelSheet(
            isVisible = false,
            sheetState = sheetState,
            isDarkTheme = isSystemInDarkTheme(),
            onDismiss = {
                dismissSheet(
                    scope = scope,
                    sheetState = sheetState,
                    view = this,
                )
            },
        )

        // Keyed on Unit, the collection starts once each time Content enters composition and lasts
        // until it leaves.
        LaunchedEffect(Unit) {
            PromotionBanner.modalEventObserver.events.collect { event ->
                when (event) {
                    is ModalBannerEvent.OnBannerLoaded -> {
                        // A loaded event that has an allowed banner triggers nothing here; the
                        // shown listener only ever receives false.
                        if (!event.hasAllowedBanner) {
                            onShownListener?.invoke(false)
                        }
                    }

                    is ModalBannerEvent.OnBlockOptionClick -> {
                        // hide() suspends until the sheet is hidden, so the listener fires after
                        // the sheet is gone; launching keeps the collector free for further
                        // events.
                        scope.launch {
                            Nds.sendEvent(NdsEvents.Screen.PROMOTION_MAIN, NdsEvents.Category.BANNER, NdsEvents.Action.DO_NOT_SHOW_AGAIN)
                            sheetState.hide()
                            onShownListener?.invoke(false)
                        }
                    }

                    is ModalBannerEvent.OnClose -> {
                        scope.launch {
                            Nds.sendEvent(NdsEvents.Screen.PROMOTION_MAIN, NdsEvents.Category.BANNER, NdsEvents.Action.CANCEL)
                            sheetState.hide()
                            onShownListener?.invoke(false)
                        }
                    }

                    is ModalBannerEvent.OnLinkClick -> {
                        scope.launch {
                            Nds.sendEvent(NdsEvents.Screen.PROMOTION_MAIN, NdsEvents.Category.BANNER, NdsEvents.Action.MORE)
                            // The URL is forwarded before hiding, and unlike the close paths the
                            // shown listener is not called.
                            onOpenLinkClick?.invoke(event.url)
                            sheetState.hide()
                        }
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    private fun isNotHidden(sheetValue: SheetValue): Boolean {
        // For example, Expanded returns true and Hidden returns false.
        return sheetValue != SheetValue.Hidden
    }

    @OptIn(ExperimentalMaterial3Api::class)
    private fun dismissSheet(
        scope: CoroutineScope,
        sheetState: SheetState,
        view: ModalBannerComposeView,
    ) {
        // Repeats the OnClose handling, sending the same CANCEL action.
        scope.launch {
            Nds.sendEvent(NdsEvents.Screen.PROMOTION_MAIN, NdsEvents.Category.BANNER, NdsEvents.Action.CANCEL)
            sheetState.hide()
            view.onShownListener?.invoke(false)
        }
    }

    private fun setPlaceholderContent() {
        // An empty lambda leaves the ComposeView with nothing to display.
        binding.modalBannerComposeView.setContent {  }
    }
}
