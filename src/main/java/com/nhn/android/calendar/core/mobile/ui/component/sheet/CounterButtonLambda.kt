/*
 * Shows a button labelled with a remembered counter that starts at 1, for use inside a row scope.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

object CounterButtonLambda {

    @Composable
    fun RowScope.CounterButton() {
        // Remembered counter, incremented on each click and shown as the button label.
        var state by remember { mutableStateOf(1) }
        // Each click writes to the state, which recomposes only this button's label. After two
        // clicks it reads "3".
        Button(
            onClick = {
                state += 1
            },
        ) {
            Text(state.toString())
        }
    }
}
