/*
 * Draws Material3 snackbars as a custom app-styled row instead of the stock Snackbar.
 * ComposeAppSnackbarHost passes its host state to SnackbarHost, which shows queued snackbars one
 * at a time and by default renders each through ComposeAppSnackbar. That function reads the
 * message and optional action label from the snackbar's visuals and hands them to the private
 * CustomSnackbar. A tap on the label calls back into the SnackbarData.
 */
package com.nhn.android.calendar.core.mobile.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.nhn.android.calendar.core.mobile.ui.R

@Composable
fun ComposeAppSnackbar(
    snackbarData: SnackbarData,
) {
    val message = snackbarData.visuals.message
    // A null label means CustomSnackbar draws no action text and the row holds only the message.
    val actionLabel = snackbarData.visuals.actionLabel

    CustomSnackbar(
        message = message,
        actionLabel = actionLabel,
    ) {
        // performAction dismisses this snackbar and makes the waiting showSnackbar call return
        // SnackbarResult.ActionPerformed.
        snackbarData.performAction()
    }
}

@Composable
fun ComposeAppSnackbarHost(
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    snackbar: @Composable ((SnackbarData) -> Unit) = { ComposeAppSnackbar(it) },
) {
    SnackbarHost(
        hostState = hostState,
        modifier = modifier,
        snackbar = snackbar
    )
}

@Preview
@Composable
private fun ComposeSnackbarPreview() {
    CustomSnackbar(
        message = "make changes in Settings if you don",
    )
}


@Preview
@Composable
private fun ComposeSnackbarWithActionPreview() {
    CustomSnackbar(
        message = "make changes in Settings if you don",
        actionLabel = "확인",
    )
}

/**
 * The action defaults to a no-op so previews can leave it out; it is reachable only when
 * actionLabel is non-null.
 */
@Composable
private fun CustomSnackbar(
    modifier: Modifier = Modifier,
    message: String,
    actionLabel: String? = null,
    action: () -> Unit = { },
) {
    // Padding comes before clip and background, so the 10dp bottom and side margins stay outside
    // the rounded colored area.
    Row(
        modifier = modifier
            .padding(
                start = 10.dp,
                end = 10.dp,
                bottom = 10.dp,
            )
            .clip(RoundedCornerShape(4.dp))
            .background(colorResource(R.color.theme_cal_main))
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BasicText(
            text = message,
            modifier = Modifier
                .let {
                    // With an action label, the message takes the remaining width
                    if (actionLabel == null) {
                        it.wrapContentWidth()
                    } else {
                        // A long message wraps inside this weighted space instead of pushing the
                        // label out of the row.
                        it.weight(1f)
                    }
                }
                .padding(10.dp),
            style = TextStyle(
                color = Color.White,
                fontSize = 14.sp,
            )
        )

        if (actionLabel != null) {
            BasicText(
                text = actionLabel,
                modifier = Modifier
                    .wrapContentWidth()
                    .clickable { action() }
                    .padding(10.dp),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }

    }
}
