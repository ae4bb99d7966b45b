package com.nhn.android.calendar.feature.mobile.album.setting.ui

import androidx.compose.runtime.Composable
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview

/**
 * Shows only the active state; the click handler does nothing. Unlike the sheet previews, it has
 * no theme wrapper.
 */
@Composable
@CalendarDefaultPreview
private fun DevicePhotoLinkRowPreview() {
    DevicePhotoLinkRow(isLinked = true, onClick = {})
}
