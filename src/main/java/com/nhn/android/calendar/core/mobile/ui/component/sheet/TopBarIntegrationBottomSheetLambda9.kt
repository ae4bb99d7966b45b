/*
 * Renders a screen with a bottom sheet, a top app bar that fades in as the sheet expands, and a
 * button that switches sheet swiping on and off. Content creates a collapsed sheet state and a
 * remembered boolean. The boolean chooses the swipe direction given to
 * TopBarIntegrationBottomSheetScaffold, so toggling it recomposes the scaffold in the new mode.
 * The scaffold and the top bar's graphics layer share one sheet state, so the bar's opacity
 * follows the sheet's position.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.TopAppBar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

internal object TopBarIntegrationBottomSheetLambda9 {
    /**
     * Content is private, so this property is the only entry point.
     * TopBarIntegrationBottomSheetComposables exposes it as lambda17.
     */
    val instance: @Composable () -> Unit = { Content() }

       @Composable
       private fun Content(

       ) {
        // The sheet starts Collapsed. The same state object goes to the scaffold and is read by
        // the top bar, so both follow one sheet position.
        val state = rememberTopBarIntegrationBottomSheetState(
            initialValue = TopBarIntegrationBottomSheetValue.Collapsed,
        )

        // Because it uses remember rather than rememberSaveable, the flag survives recomposition
        // but is reset to false when the activity is recreated.
        var flag by remember { mutableStateOf(false) }



        // The flag starts false, so the mode is None and the sheet ignores drags until the first
        // click. A second click sets it back to None.
        val swipeMode = if (flag) {
            TopBarIntegrationBottomSheetSwipeDirection.Both
        } else {
            TopBarIntegrationBottomSheetSwipeDirection.None
        }

        TopBarIntegrationBottomSheetScaffold(
            swipeDirection = swipeMode,
            sheetState = state,
            contentBehind = {
                TopAppBar(
                    title = TopBarIntegrationBottomSheetComposables.lambda14,
                    modifier = Modifier
                        .graphicsLayer {
                            // The state is read inside the layer block, so progress changes update
                            // only the layer and do not recompose Content. A progress of 0.5 draws
                            // the bar at half opacity.
                            this.alpha = state.expandedProgress
                        }
                        .fillMaxWidth()
                        .height(58.dp)
                )
            },
            sheetContent = TopBarIntegrationBottomSheetComposables.lambda15,
            bodyContent = { paddingValues: PaddingValues ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text("Body")

                    // Each click inverts flag, and the next recomposition picks the other swipe
                    // direction.
                    Button(
                        onClick = {
                            flag = flag.not()

                        },
                        content = TopBarIntegrationBottomSheetComposables.lambda16
                    )
                }

            }
        )
    }
}
