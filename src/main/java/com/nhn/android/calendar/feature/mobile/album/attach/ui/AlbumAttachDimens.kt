/*
 * Fixed dp spacing sizes for the album attach screen layout.
 */
package com.nhn.android.calendar.feature.mobile.album.attach.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object AlbumAttachDimens {
    /**
     * Changing this moves both the horizontal padding and the item spacing.
     */
    private val padding: Dp = 20.dp
    val horizontalPadding: Dp = padding
    val itemSpacing: Dp = padding
    val smallSpacing: Dp = 8.dp
    val sectionSpacing: Dp = 12.dp
    val sheetPadding: Dp = 16.dp
}
