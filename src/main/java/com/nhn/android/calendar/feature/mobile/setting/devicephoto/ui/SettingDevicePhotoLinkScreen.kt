/*
 * Shows the device photo link toggle as a full-width panel on the neutral green background, and
 * passes the linked state and change callback straight through to DevicePhotoLinkPanel without
 * keeping any state of its own.
 */
package com.nhn.android.calendar.feature.mobile.setting.devicephoto.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import com.nhn.android.calendar.core.mobile.ui.component.devicephoto.DevicePhotoLinkPanel
import com.nhn.android.calendar.feature.mobile.setting.R

@Composable
internal fun SettingDevicePhotoLinkScreen(
    linked: Boolean,
    onLinkedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Taps on the background are swallowed with an empty handler
    val panelModifier = modifier
        .fillMaxWidth()
        .background(colorResource(R.color.greenNeutralBackgroundDefault))
        .pointerInput(Unit) { detectTapGestures(onTap = {}) }

    // The caller's modifier is extended, not replaced, so outer layout settings still apply to the
    // panel.
    DevicePhotoLinkPanel(
        linked = linked,
        onLinkedChange = onLinkedChange,
        modifier = panelModifier,
    )
}
