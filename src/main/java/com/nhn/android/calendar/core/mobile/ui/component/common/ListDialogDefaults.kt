/*
 * Paddings, row height and spacing for list dialogs; the spacing follows the shared Dimens value.
 */
package com.nhn.android.calendar.core.mobile.ui.component.common

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.designsystem.dimen.Dimens

object ListDialogDefaults {
    val horizontalPadding: Dp = 16.5.dp
    val verticalPadding: Dp = 18.5.dp
    val itemHeight: Dp = 53.9.dp
    val spacing: Dp = Dimens.dialogSpacing
}
