/*
 * Draws a row of web-view navigation buttons and reports each tap to the caller. The short
 * overload supplies a fixed five-item menu and passes it to the list-taking overload, which gives
 * every menu an equal-width cell. Back and Next read their enabled flags from a
 * WebViewNavigationBarState, which rememberWebViewNavigationBarState keeps across recompositions.
 * Every other menu stays enabled. The enabled flag picks each menu's enabled or disabled icon and
 * also disables the button itself.
 */
package com.naver.common.sdk.mobile.uns.inappbrowser.component

import androidx.compose.foundation.isSystemInDarkTheme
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
import androidx.compose.ui.unit.dp

@Composable
fun WebViewNavigationBar(
    modifier: Modifier,
    navigationBarState: WebViewNavigationBarState = rememberWebViewNavigationBarState(),
    onNavigationClick: (NavigationMenu) -> Unit
) {
    // Menus appear left to right in this list order: Back, Next, Refresh, Share, Close.
    WebViewNavigationBar(
        modifier = modifier,
        navigationMenus = listOf(
            NavigationMenu.Back.INSTANCE,
            NavigationMenu.Next.INSTANCE,
            NavigationMenu.Refresh.INSTANCE,
            NavigationMenu.Share.INSTANCE,
            NavigationMenu.Close.INSTANCE
        ),
        navigationBarState = navigationBarState,
        onNavigationClick = onNavigationClick
    )
}

@Composable
fun WebViewNavigationBar(
    modifier: Modifier,
    navigationMenus: List<NavigationMenu>,
    navigationBarState: WebViewNavigationBarState = rememberWebViewNavigationBarState(),
    onNavigationClick: (NavigationMenu) -> Unit,
    isDarkTheme: Boolean = isSystemInDarkTheme(),
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Navigation Buttons
        navigationMenus.forEach {
            // Matching is by equality with the singleton instances, so only Back and Next can be
            // disabled. Any other menu passed in navigationMenus takes the always-enabled branch.
            val enabled = if (it == NavigationMenu.Back.INSTANCE) {
                navigationBarState.backEnabled
            } else if (it == NavigationMenu.Next.INSTANCE) {
                navigationBarState.nextEnabled
            } else {
                true
            }
            val icon = if (enabled) it.enableIconResId else it.disableIconResId
            // weight(1f) gives each cell an equal share of the row width, so five menus each take
            // a fifth and SpaceBetween has no space left to distribute.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
            ) {
                NavigationButton(
                    icon,
                    enabled = enabled,
                    onClick = { onNavigationClick(it) },
                    isDarkTheme = isDarkTheme,
                )
            }
        }
    }
}

@Composable
private fun NavigationButton(
    icon: Int,
    enabled: Boolean,
    onClick: () -> Unit,
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    contentDescription: String? = null
) {
    // Each button has a fixed 40 dp touch area, and enabled=false makes IconButton ignore clicks.
    IconButton(onClick = onClick, modifier = Modifier.Companion.size(40.dp), enabled = enabled) {
        // In dark theme the icon is tinted white; otherwise Icon keeps its default tint.
        if (isDarkTheme) {
            Icon(
                painter = painterResource(icon),
                contentDescription = contentDescription,
                modifier = Modifier.wrapContentSize(),
                tint = Color.White
            )
        } else {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = contentDescription,
                modifier = Modifier.wrapContentSize()
            )
        }
    }
}

@Composable
fun rememberWebViewNavigationBarState(): WebViewNavigationBarState {
    // remember keeps one instance for as long as this call stays in composition, so the default
    // argument does not reset Back and Next state on recomposition.
    return remember { WebViewNavigationBarState() }
}
