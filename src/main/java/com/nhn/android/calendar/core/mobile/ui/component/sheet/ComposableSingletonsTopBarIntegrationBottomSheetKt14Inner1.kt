/*
 * Draws a 58 dp, full-width TopAppBar titled by Kt10, whose opacity comes from the sheet state
 * passed in.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

internal class ComposableSingletonsTopBarIntegrationBottomSheetKt14Inner1(
    val state: TopBarIntegrationBottomSheetState
) {
    @Composable
    fun content() {
        TopAppBar(
            title = {
                ComposableSingletonsTopBarIntegrationBottomSheetKt10.content()
            },
            modifier =
            Modifier
                .graphicsLayer {
                    // The read happens inside the graphicsLayer block. If topBarAlpha is snapshot
                    // state, a change updates only the layer and does not recompose the bar.
                    alpha = state.topBarAlpha
                }
                .fillMaxWidth()
                .height(58.dp),
        )
    }
}
