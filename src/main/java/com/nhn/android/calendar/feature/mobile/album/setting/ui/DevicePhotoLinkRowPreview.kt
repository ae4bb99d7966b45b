package com.nhn.android.calendar.feature.mobile.album.setting.ui

import androidx.compose.runtime.Composable

/**
 * Shows only the active state; the click handler does nothing. Unlike the sheet previews, it has
 * no BonUiMdTheme wrapper.
 */
@Composable
@BonUiMixedPreview
private fun DevicePhotoLinkRowPreview() {
    DevicePhotoLinkRow(isActive = true, onLinkClick = {})
}
