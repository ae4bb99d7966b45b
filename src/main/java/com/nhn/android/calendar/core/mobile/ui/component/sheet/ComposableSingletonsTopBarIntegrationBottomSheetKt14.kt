/*
 * Builds a sample screen around TopBarIntegrationBottomSheetScaffold. It remembers a sheet state
 * that starts Hidden, then supplies the Kt14Inner1 top bar, the Kt11 white sheet and the Kt13
 * padded body.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet

import androidx.compose.runtime.Composable

object ComposableSingletonsTopBarIntegrationBottomSheetKt14 {
    @JvmStatic
    @Composable
    fun content() {
        val state =
            rememberTopBarIntegrationBottomSheetState(
                initialValue = TopBarIntegrationBottomSheetValue.Hidden,
            )
        // The same state object goes to the scaffold and to the top bar, so the bar reads its
        // alpha from the state the scaffold receives; the body lambda forwards the scaffold's
        // PaddingValues unchanged.
        TopBarIntegrationBottomSheetScaffold(
            state = state,
            topBarContent =
            {
                ComposableSingletonsTopBarIntegrationBottomSheetKt14Inner1(
                    state
                ).let {
                    it.content()
                }
            },
            sheetContent = { ComposableSingletonsTopBarIntegrationBottomSheetKt11.content() },
            content =
            {
                ComposableSingletonsTopBarIntegrationBottomSheetKt13
                    .content(it)
            },
        )
    }
}
