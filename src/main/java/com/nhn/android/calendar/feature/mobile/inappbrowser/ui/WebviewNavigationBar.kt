/*
 * Draws a row of in-app browser navigation icons, one equal-width cell per menu, and reports which
 * menu was tapped through a callback. The overload without a menu list passes a fixed list to the
 * list-based overload. The list-based overload reads back and next availability from a
 * WebViewNavigationBarState, which is created with remember unless the caller passes one. Each
 * cell uses one enabled flag for both the icon drawable and the IconButton, so a disabled entry
 * looks different and also ignores taps. Previews show the full bar and a bar without Share.
 */
package com.nhn.android.calendar.feature.mobile.inappbrowser.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.designsystem.dimen.Dimens

@Composable
fun WebViewNavigationBar(
    modifier: Modifier,
    state: WebViewNavigationBarState = rememberWebViewNavigationBarState(),
    onNavigationClick: (NavigationMenu) -> Unit,
) {
    // The menus are laid out left to right in this order: Back, Next, Refresh, Share, Close.
    WebViewNavigationBar(
        modifier = modifier,
        navigationMenus = listOf(
            NavigationMenu.Back,
            NavigationMenu.Next,
            NavigationMenu.Refresh,
            NavigationMenu.Share,
            NavigationMenu.Close,
        ),
        state = state,
        onNavigationClick = onNavigationClick,
    )
}

@Composable
fun WebViewNavigationBar(
    modifier: Modifier,
    navigationMenus: List<NavigationMenu>,
    state: WebViewNavigationBarState = rememberWebViewNavigationBarState(),
    onNavigationClick: (NavigationMenu) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        navigationMenus.forEach { navigationMenu ->
            // only back and next depend on the web view history
            val enabled = when (navigationMenu) {
                NavigationMenu.Back -> state.backEnabled
                NavigationMenu.Next -> state.nextEnabled
                else -> true
            }
            // A separate disabled drawable is needed because the icon is drawn with
            // Color.Unspecified, so no tint is applied when the button is disabled.
            val iconResId = if (enabled) {
                navigationMenu.enableIconResId
            } else {
                navigationMenu.disableIconResId
            }
            // With the five default menus, each cell takes one fifth of the row width.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f), // 가로 영역 동일하게 설정
                contentAlignment = Alignment.Center,
            ) {
                // The lambda is remembered for each menu and callback pair, so recomposition
                // reuses the same instance as long as neither one changes.
                val onClick: () -> Unit = remember(navigationMenu, onNavigationClick) { { onNavigationClick(navigationMenu) } }
                NavigationButton(
                    iconResId = iconResId,
                    enabled = enabled,
                    onClick = onClick,
                )
            }
        }
    }
}

@Composable
private fun NavigationButton(
    @DrawableRes iconResId: Int,
    enabled: Boolean,
    onClick: () -> Unit,
    contentDescription: String? = null,
) {
    // Dimens.iconButtonSize sets the size of the button, while wrapContentSize keeps the icon at
    // the size of its painter.
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(Dimens.iconButtonSize),
        enabled = enabled,
    ) {
        Icon(
            painter = painterResource(iconResId),
            contentDescription = contentDescription,
            modifier = Modifier.wrapContentSize(),
            tint = Color.Unspecified,
        )
    }
}

/**
 * The state is created once for this call site and kept across recompositions, so each bar that
 * uses the default gets its own instance.
 */
@Composable
fun rememberWebViewNavigationBarState(): WebViewNavigationBarState = remember { WebViewNavigationBarState() }

@CalendarDefaultPreview
@Composable
fun WebViewNavigationBarPreview() = CalendarThemeContent {
    WebViewNavigationBar(
        modifier = Modifier,
        onNavigationClick = {},
    )
}

@CalendarDefaultPreview
@Composable
fun RemoveShareMenuPreview() = CalendarThemeContent {
    // Without Share, each of the four remaining cells takes a quarter of the row.
    WebViewNavigationBar(
        modifier = Modifier,
        navigationMenus = listOf(
            NavigationMenu.Back,
            NavigationMenu.Next,
            NavigationMenu.Refresh,
            NavigationMenu.Close,
        ),
        onNavigationClick = {},
    )
}
