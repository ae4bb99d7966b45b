/*
 * Lays out a centred column with a title, a smaller message and an outlined retry button, all from
 * string resources and coloured by the current PEPUITheme. It holds no state: pressing the button
 * only calls onRetry, so any reload is done by the caller.
 */
package com.navercorp.android.pep.ui.canvas

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.navercorp.android.pep.ui.R
import com.navercorp.android.pep.ui.theme.PEPUITheme

/**
 * Shown in place of the canvas web view when the page failed to load or the network is down;
 * the button loads the page again.
 */
@Composable
fun CanvasError(
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Arrangement.Center centres the items vertically only when the modifier gives the column more
    // height than its content.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            text = stringResource(R.string.pep_canvas_error_title),
            color = PEPUITheme.colorScheme.canvasErrorMainText,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = stringResource(R.string.pep_canvas_error_message),
            color = PEPUITheme.colorScheme.canvasErrorSubText,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Only the border and label colours come from PEPUITheme; the button's other colours are
        // the Material 3 defaults of the surrounding MaterialTheme.
        OutlinedButton(
            onClick = onRetry,
            border = BorderStroke(1.dp, PEPUITheme.colorScheme.canvasErrorButtonBorder),
        ) {
            Text(
                text = stringResource(R.string.pep_canvas_error_retry),
                color = PEPUITheme.colorScheme.canvasErrorButtonText,
            )
        }
    }
}
