/*
 * Provides a sample SideMenuBanner for the FigmaConnect annotation, linking a design node to this
 * composable.
 */
package com.nhn.android.calendar.feature.main.drawer.ui.components

import androidx.compose.runtime.Composable
import com.nhn.android.calendar.feature.main.drawer.ui.model.BannerUiState
import com.figma.code.connect.FigmaConnect

@FigmaConnect("https://www.figma.com/design/sWNQuItTnbM9XlPS2wWjTR/%EC%BA%98%EB%A6%B0%EB%8D%94---%EB%94%94%EC%9E%90%EC%9D%B8-%EC%8B%9C%EC%8A%A4%ED%85%9C?node-id=2629-2163")
class SideMenuBannerConnection {

    @Composable
    fun SideMenuBannerExample() {
        // The banner is shown with the cancel control visible and no-op click and cancel handlers.
        SideMenuBanner(
            bannerUiState = BannerUiState(isCancelVisible = true),
            onClickBanner = {},
            onCancelBanner = {},
        )
    }
}
