/*
 * Assembles a bottom sheet scaffold that starts expanded and lets the user swipe it. The scaffold
 * combines a top bar, the placeholder sheet text and the body area. The scaffold's padding lambda
 * argument is passed on to BodyContent.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.material.TopAppBar

object SheetContentLambda {
    @Composable
    fun SheetContent() {
        // The state is remembered, so the sheet keeps its position across recompositions.
        val sheetState =
            rememberTopBarIntegrationBottomSheetState(
                initialValue = TopBarIntegrationBottomSheetValue.Expanded,
            )
        TopBarIntegrationBottomSheetScaffold(
            sheetState = sheetState,
            swipeEnabled = true,
            topBar = {
                TopAppBar(
                    title = { TopBarTitleLambda.TopBarTitle() },
                    modifier =
                        Modifier
                            .graphicsLayer {
                                // Alpha is read inside the graphicsLayer block, so changes in
                                // sheet progress update the layer's drawing without recomposing
                                // the TopAppBar.
                                alpha = sheetState.expandedProgress
                            }.fillMaxWidth()
                            .height(58.dp),
                )
            },
            sheetContent = {
                LoremIpsumContentLambda.LoremIpsumContent()
            },
            content = {
                BodyContentLambda.BodyContent(it)
            },
        )
    }
}
