/*
 * Top bar size and padding values, each read once from Dimens when the object is first used.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component

import androidx.compose.ui.unit.Dp
import com.nhn.android.calendar.designsystem.dimen.Dimens

object CalendarTopBarDefaults {
    val height: Dp = Dimens.topBarHeight
    val horizontalPadding: Dp = Dimens.topBarHorizontalPadding
    val iconSize: Dp = Dimens.topBarIconSize
    val actionSize: Dp = Dimens.topBarActionSize
    val actionPadding: Dp = Dimens.topBarActionPadding
}
