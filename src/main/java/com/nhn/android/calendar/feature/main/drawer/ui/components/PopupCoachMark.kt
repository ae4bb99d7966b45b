/*
 * Shows a coach mark popup only while isVisible is true, placed by the given position provider.
 * Inside, an icon image sits centered in a Box, with optional caller content layered on it. The
 * image has no content description. Dismiss requests pass straight to the caller, who must set
 * isVisible to false to remove the popup.
 */
package com.nhn.android.calendar.feature.main.drawer.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.window.PopupPositionProvider
import com.nhn.android.calendar.core.mobile.ui.component.common.AppPopup

@Composable
fun PopupCoachMark(
    @DrawableRes iconResId: Int,
    isVisible: Boolean,
    popupPositionProvider: PopupPositionProvider,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit = {}
) {
    if (isVisible) {
        AppPopup(
            popupPositionProvider = popupPositionProvider,
            onDismissRequest = onDismissRequest
        ) {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(id = iconResId),
                    contentDescription = null,
                )
                // Drawn after the image in the same Box, so it stacks on top of the icon, centered
                // by default.
                content()
            }
        }
    }
}
