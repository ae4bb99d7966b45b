/*
 * Counts and dp sizes of the monthly album grid, from which AlbumMonthlyHeight derives column
 * widths and the grid height.
 */
package com.nhn.android.calendar.feature.mobile.album.month.logic

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.designsystem.dimen.Dimens

object AlbumMonthlyMetrics {
    const val DAYS_PER_WEEK = 7
    const val WEEK_ROW_COUNT = 5

    val smallGap: Dp = 3.dp
    /**
     * Six of these sit between the seven day columns.
     */
    val borderWidth: Dp = 1.dp
    val rowSpacing: Dp = Dimens.rowSpacing
    val rowHeight: Dp = 22.dp
    val iconSize: Dp = 18.dp
}
