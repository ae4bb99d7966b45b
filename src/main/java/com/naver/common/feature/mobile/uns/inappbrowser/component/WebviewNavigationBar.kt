/*
 * Renders a horizontal bar of navigation icon buttons for an in-app web view. The shorter overload
 * supplies a fixed five-menu list and delegates to the full overload. The full overload reads
 * backEnabled and nextEnabled from the shared state to choose the icon and enabled flag for Back
 * and Next, while every other menu stays enabled. Each button sits in an equal-width cell and
 * reports its menu through onNavigationClick. rememberWebViewNavigationBarState supplies the
 * default state and keeps one instance across recompositions.
 */
package com.naver.common.feature.mobile.uns.inappbrowser.component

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
import com.naver.common.feature.mobile.uns.inappbrowser.component.NavigationMenu.Back
import com.naver.common.feature.mobile.uns.inappbrowser.component.NavigationMenu.Close
import com.naver.common.feature.mobile.uns.inappbrowser.component.NavigationMenu.Next
import com.naver.common.feature.mobile.uns.inappbrowser.component.NavigationMenu.Refresh
import com.naver.common.feature.mobile.uns.inappbrowser.component.NavigationMenu.Share

@Composable
fun WebViewNavigationBar(
    modifier: Modifier,
    state: WebViewNavigationBarState = rememberWebViewNavigationBarState(),
    onNavigationClick: (NavigationMenu) -> Unit
) {
    // Menus are laid out left to right in this list's order: Back, Next, Refresh, Share, Close.
    WebViewNavigationBar(
        modifier = modifier,
        navigationMenus = listOf(Back, Next, Refresh, Share, Close),
        state = state,
        onNavigationClick = onNavigationClick
    )
}

@Composable
fun WebViewNavigationBar(
    modifier: Modifier,
    navigationMenus: List<NavigationMenu>,
    state: WebViewNavigationBarState = rememberWebViewNavigationBarState(),
    onNavigationClick: (NavigationMenu) -> Unit,
    isDarkTheme: Boolean = isSystemInDarkTheme()
) {

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (menu in navigationMenus) {
            // Only Back and Next can switch to their disabled icon. For example, with backEnabled
            // false, Back shows disableIconResId while Refresh still shows enableIconResId.
            val iconResId = when (menu) {
                Back -> if (state.backEnabled) menu.enableIconResId else menu.disableIconResId
                Next -> if (state.nextEnabled) menu.enableIconResId else menu.disableIconResId
                else -> menu.enableIconResId
            }
            // Uses the same conditions as the icon choice, so a menu showing its disabled icon
            // also cannot be clicked.
            val isEnable = when (menu) {
                Back -> state.backEnabled
                Next -> state.nextEnabled
                else -> true
            }
            // weight(1f) gives every menu an equal share of the row width, so with five menus each
            // cell gets a fifth and the 40 dp button is centered in it.
            Box(modifier = Modifier.fillMaxHeight().weight(1f), contentAlignment = Alignment.Center) {
                NavigationButton(iconResId, isEnable, { onNavigationClick(menu) }, isDarkTheme)
            }
        }
    }
}

@Composable
private fun NavigationButton(
    iconResId: Int,
    enabled: Boolean,
    onClick: () -> Unit,
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    contentDescription: String? = null
) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(40.dp),
        enabled = enabled
    ) {
        // In dark theme the icon is tinted white; otherwise Icon's default tint applies.
        if (isDarkTheme) {
            Icon(
                painter = painterResource(id = iconResId),
                contentDescription = contentDescription,
                modifier = Modifier.wrapContentSize(),
                tint = Color.White,
            )
        } else {
            Icon(
                painter = painterResource(id = iconResId),
                contentDescription = contentDescription,
                modifier = Modifier.wrapContentSize(),
            )
        }
    }
}

@Composable
fun rememberWebViewNavigationBarState() = remember {
    WebViewNavigationBarState()
}
