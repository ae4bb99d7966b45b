/*
 * Draws a full-width top bar as one Box: a title centred in the bar, plus an optional icon button
 * pinned to each side edge. The Box chains the caller's modifier, then topBarType's modifier, then
 * a full-width background, then, if enabled, an outsideBorder with its top, start and end lines
 * turned off. Each side button appears only when its drawable id is non-null, and TopBarButton
 * then handles its drawing and clicks. The title is marked as a heading in semantics so
 * accessibility services can treat it as one.
 */
package com.naver.common.sdk.mobile.uns.inappbrowser.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.naver.common.sdk.mobile.uns.inappbrowser.extension.outsideBorder
import com.naver.common.sdk.mobile.uns.inappbrowser.resource.InAppBrowserTheme

@Composable
internal fun TopBar(
    topBarType: TopBarType,
    title: UiText,
    modifier: Modifier = Modifier,
    showBorder: Boolean = true,
    backgroundColor: Color = InAppBrowserTheme.appColors.surfaceMain,
    @DrawableRes leftIconResId: Int? = null,
    leftIconContentDescription: String? = null,
    leftButtonEnabled: Boolean = true,
    @DrawableRes rightIconResId: Int? = null,
    rightIconContentDescription: String? = null,
    rightButtonEnabled: Boolean = true,
    onLeftIconClick: () -> Unit = {},
    onRightIconClick: () -> Unit = {},
) {
    // Modifier order matters here. Whatever the caller's modifier and topBarType's modifier set
    // (size, padding and so on) takes effect before the background fill and the border are
    // applied.
    Box(
        modifier = modifier
            .then(topBarType.modifier)
            .then(Modifier
                .fillMaxWidth()
                .background(backgroundColor)
            )
            // Border on the outer edge only where not explicitly switched off
            .then(if (showBorder) Modifier.outsideBorder(
                strokeWidth = 0.5.dp,
                color = InAppBrowserTheme.appColors.elementStroke2,
                hasTopLine = false,
                hasStartLine = false,
                hasEndLine = false
            ) else Modifier)
    ) {
        // A null id means no left button at all, and onLeftIconClick is never wired up. Otherwise
        // the button takes the full bar height and a fixed 62dp width at the start edge.
        leftIconResId?.let {
            TopBarButton(
                iconResId = it,
                enabled = leftButtonEnabled,
                onClick = onLeftIconClick,
                contentDescription = leftIconContentDescription,
                modifier = Modifier
                    .fillMaxHeight()
                    .width(62.dp)
                    .align(Alignment.CenterStart)
            )
        }

        // The title is aligned to the centre of the whole Box, not the space between the buttons.
        // Its position is therefore the same whether zero, one or two buttons are shown.
        Text(
            text = title.asString(),
            modifier = Modifier
                .align(Alignment.Center)
                .semantics { heading() },
            color = InAppBrowserTheme.appColors.textTitle,
            style = TextStyle(
                fontWeight = FontWeight.Bold,
                fontSize = 17.sp
            )
        )

        // This mirrors the left button at the end edge. A null rightIconResId drops the button and
        // leaves onRightIconClick unused.
        rightIconResId?.let {
            TopBarButton(
                iconResId = it,
                enabled = rightButtonEnabled,
                onClick = onRightIconClick,
                contentDescription = rightIconContentDescription,
                modifier = Modifier
                    .fillMaxHeight()
                    .width(62.dp)
                    .align(Alignment.CenterEnd)
            )
        }
    }
}
