/*
 * Thin wrapper over Compose's Popup that passes the position provider, optional dismiss callback
 * and properties through unchanged, then draws content inside the popup window wherever the
 * provider places it.
 */
package com.nhn.android.calendar.core.mobile.ui.component.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties

@Composable
fun AppPopup(
    popupPositionProvider: PopupPositionProvider,
    onDismissRequest: (() -> Unit)? = null,
    properties: PopupProperties = PopupProperties(),
    content: @Composable () -> Unit
) {
    Popup(
        popupPositionProvider = popupPositionProvider,
        onDismissRequest = onDismissRequest,
        properties = properties
    ) {
        content()
    }
}
