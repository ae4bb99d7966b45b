/*
 * Holds two fixed composable lambdas. The first draws the header close icon from a drawable
 * resource. The second shows CanvasHeader at full width over the canvas background, with a close
 * callback that does nothing.
 */
package com.navercorp.android.pep.ui.canvas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.navercorp.android.pep.ui.R
import com.navercorp.android.pep.ui.theme.PEPUITheme

object ComposableSingletonsCanvasHeader {
    /**
     * Color.Unspecified leaves the drawable's own colors untinted. The null content description
     * gives accessibility services no label for the icon.
     */
    internal val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.header_close),
            tint = Color.Unspecified,
            contentDescription = null,
        )
    }

    internal val lambda2: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(PEPUITheme.colorScheme.canvasBG),
            contentAlignment = Alignment.Center,
        ) {
            // Unlike the error and skeleton lambdas, no fixed height is set here;
            // wrapContentHeight lets the header take its own measured height.
            CanvasHeader(
                onCloseClick = { },
                contentModifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
            )
        }
    }
}
