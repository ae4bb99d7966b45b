/*
 * Renders one icon slot of the top bar. It is an IconButton that passes through its click handler,
 * enabled flag and modifier, and draws a 22dp icon from a drawable resource. NO_RES_ID acts as a
 * sentinel: with it, the button still takes up space and responds to clicks but draws nothing.
 */
package com.naver.common.sdk.mobile.uns.inappbrowser.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal const val NO_RES_ID = -1

@Composable
internal fun TopBarButton(
    @DrawableRes iconResId: Int,
    enabled: Boolean,
    onClick: () -> Unit,
    contentDescription: String?,
    modifier: Modifier = Modifier,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled
    ) {
        // With the sentinel, painterResource is never called, so an invalid id is not looked up.
        // Color.Unspecified keeps the drawable's own colours instead of tinting it.
        if (iconResId != NO_RES_ID) {
            Icon(
                painter = painterResource(id = iconResId),
                contentDescription = contentDescription,
                modifier = Modifier.size(22.dp),
                tint = Color.Unspecified
            )
        }
    }
}
