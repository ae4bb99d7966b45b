/*
 * Previews RadioButton with remembered selection state that each click flips, so tapping a
 * selected button unselects it.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

private val radioButtonPreview: @Composable () -> Unit = {
    val checkedState = remember { mutableStateOf(false) }
    RadioButton(
        selected = checkedState.value,
        onClick = {
            checkedState.value = !checkedState.value
        },
    )
}
