/*
 * Shows a circular progress indicator centered in a box that fills its parent. The box takes every
 * tap with an empty handler and shows no ripple, so nothing drawn beneath it can be touched while
 * it is visible.
 */
package com.nhn.android.calendar.core.mobile.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication

@Composable
fun Loading(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .clickableWithOutIndication(onClick = { // consumes clicks so they don't reach the content below
            }),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}
