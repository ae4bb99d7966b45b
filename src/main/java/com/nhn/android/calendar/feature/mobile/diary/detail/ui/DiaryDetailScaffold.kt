/*
 * Lays out the diary detail screen in a Material 3 Scaffold, with the top bar and an app snackbar
 * host bound to the given SnackbarHostState. The remaining slots share one full-size Box that is
 * padded by the scaffold's inner padding. Content insets are unioned with the IME insets, so that
 * padding grows when the soft keyboard is shown.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.union
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.ui.component.ComposeAppSnackbarHost

/**
 * 다이어리 상세 화면의 top bar, snackbar host, body를 배치하는 scaffold.
 */
@Composable
internal fun DiaryDetailScaffold(
    modifier: Modifier = Modifier,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    topBar: @Composable () -> Unit = {},
    floatingAction: @Composable BoxScope.() -> Unit = {},
    bottomBar: @Composable BoxScope.() -> Unit = {},
    overlay: @Composable BoxScope.() -> Unit = {},
) {
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        snackbarHost = { ComposeAppSnackbarHost(snackbarHostState) },
        containerColor = BonUiTheme.colorScheme.green.neutral.background.default,
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets.union(WindowInsets.ime),
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding).fillMaxSize()) {
            // Children of a Box are drawn in call order, so the overlay sits above the bottom bar,
            // and the bottom bar sits above the floating action.
            floatingAction()
            bottomBar()
            overlay()
        }
    }
}
