/*
 * Stacks a sheet's top bar above its content in one column that starts at the top and is centred
 * horizontally. The lowercase variant only changes the parameter order and forwards to the main
 * function.
 */
package com.nhn.android.calendar.core.mobile.ui.component.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun ModalSheetScaffold(
    topBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The top bar is emitted first, so it always renders above the content.
        topBar()
        content()
    }
}

/**
 * [ModalSheetScaffold] under the name some sheets call it by.
 */
@Composable
fun modalSheetScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    ModalSheetScaffold(topBar = topBar, content = content, modifier = modifier)
}
