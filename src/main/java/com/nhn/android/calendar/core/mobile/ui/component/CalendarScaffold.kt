/*
 * Wraps a Material 3 Scaffold with a fixed theme background colour and a snackbar host bound to
 * the given state. Content goes in a Box that takes the scaffold's inner padding and fills the
 * rest of the space. An optional overlay can be drawn inside that same Box.
 */
package com.nhn.android.calendar.core.mobile.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.naver.bonui.foundation.compose.BonUiTheme

@Composable
fun CalendarScaffold(
    modifier: Modifier = Modifier,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    topBar: @Composable () -> Unit,
    overlay: (@Composable BoxScope.() -> Unit)? = null,
    insets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: @Composable () -> Unit,
) {
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        snackbarHost = { ComposeAppSnackbarHost(snackbarHostState) },
        containerColor = BonUiTheme.colorScheme.green.neutral.background.default,
        contentWindowInsets = insets,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
        ) {
            // Content is placed first, so the overlay composed after it in the same Box sits on
            // top; a null overlay adds nothing.
            content()
            overlay?.invoke(this)
        }
    }
}
