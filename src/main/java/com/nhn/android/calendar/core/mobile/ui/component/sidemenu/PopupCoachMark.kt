/*
 * Shows a coach-mark icon in a popup that is composed only while visible is true. The caller's
 * PopupPositionProvider places it, and any extra content is drawn over the icon in the same
 * centered Box.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sidemenu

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

// Empty box content slot
val coachMarkLambda: @Composable BoxScope.() -> Unit = {}

@Composable
fun PopupCoachMark(
    @DrawableRes iconRes: Int,
    visible: Boolean,
    popupPositionProvider: PopupPositionProvider,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit = {},
) {
    // When false, AppPopup is not composed at all, so the popup and everything inside it leave the
    // composition until the flag turns true again.
    if (visible) {
        AppPopup(
            popupPositionProvider = popupPositionProvider,
            onDismissRequest = onDismissRequest,
        ) {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.Center,
            ) {
                // A null contentDescription makes accessibility services skip the icon, so any
                // spoken text has to come from content.
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                )
                // Called after the Image, so whatever it draws sits on top of the icon and is also
                // centered by the Box's contentAlignment.
                content()
            }
        }
    }
}
