/*
 * Builds a preview of the top-bar-integrated bottom sheet in which a Material top app bar fades in
 * as the sheet expands. A remembered sheet state goes to the preview container along with three
 * slots: the top bar, the sheet's filler content, and a body offset by the padding the container
 * supplies. The bar's alpha reads the same state object that drives the sheet, so the two move
 * together.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp

internal object TopBarIntegrationBottomSheetLambda5 {
    @Composable
    fun content() {
        // A separate state instance, not attached to the sheet.
        val topBarState = rememberTopBarIntegrationBottomSheetState(
            initialValue = TopBarIntegrationBottomSheetValue.Collapsed
        )
        // This state drives the sheet itself. The top bar's alpha reads it.
        val sheetState = rememberTopBarIntegrationBottomSheetState(
            initialValue = TopBarIntegrationBottomSheetValue.Collapsed
        )
        TopBarIntegrationBottomSheetPreviewContent(
            sheetState = sheetState,
            topBarIntegrated = true,
            topBarContent = {
                TopAppBar(
                    title = {
                        Text("S")
                    },
                    modifier = Modifier
                        .graphicsLayer {
                            // Reading expandedProgress inside the graphicsLayer block means
                            // changes only redraw the layer instead of recomposing the bar. A
                            // progress of 0 makes the bar fully transparent, and 1 makes it fully
                            // opaque.
                            alpha = sheetState.expandedProgress
                        }
                        .fillMaxWidth()
                        .height(58.dp),
                    actions = {
                        IconButton(
                            onClick = {}
                        ) {
                            // The second argument is the content description read by accessibility
                            // services.
                            Icon(Icons.Default.Edit, "calendar select")
                        }
                    }
                )
            },
            bottomSheetContent = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                ) {
                    // 100-word filler paragraph, regenerated whenever this column recomposes.
                    val text = LoremIpsum(words = 100).values.first()
                    Text(text = text)
                }
            }
        ) {
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(paddingValues = it)
            ) {
                Text(text = "Body")
            }
        }
    }
}
