/*
 * Defines three preview lambdas that each draw CalendarSwitch centered in a Box with 16dp padding.
 * One shows a checked switch with enabled set to false, one an unchecked switch, and one a switch
 * whose remembered state changes on tap.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private val onPreview: @Composable () -> Unit = {
    Box(modifier = Modifier.padding(16.dp), contentAlignment = Alignment.Center) {
        // The callback does nothing, so this preview stays checked and disabled whatever input
        // arrives.
        CalendarSwitch(checked = true, onCheckedChange = {}, enabled = false)
    }
}

private val offPreview: @Composable () -> Unit = {
    Box(modifier = Modifier.padding(16.dp), contentAlignment = Alignment.Center) {
        CalendarSwitch(checked = false, onCheckedChange = {})
    }
}

private val interactivePreview: @Composable () -> Unit = {
    val checkedState = remember { mutableStateOf(true) }
    Box(modifier = Modifier.padding(16.dp), contentAlignment = Alignment.Center) {
        CalendarSwitch(
            checked = checkedState.value,
            onCheckedChange = { checkedState.value = !checkedState.value },
        )
    }
}
