/*
 * Builds a Compose in-app browser screen around an accompanist WebView, wiring together an
 * InAppWebViewNavigator, a web client, a chrome client and an optional bottom navigation bar. Back
 * presses and bar taps go through the navigator. The WebView reference is stored once onCreated
 * fires, which starts the navigator's event handling in a LaunchedEffect. The layout depends on
 * inAppBrowserType: FullModal shows a top bar and no navigation bar, and every other type shows
 * the navigation bar under the page. While a page loads, a progress bar is drawn over the top of
 * the content.
 */
package com.naver.common.feature.mobile.uns.inappbrowser

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import com.google.accompanist.web.LoadingState
import com.google.accompanist.web.WebView
import com.google.accompanist.web.WebViewNavigator
import com.google.accompanist.web.rememberWebViewNavigator
import com.google.accompanist.web.rememberWebViewState
import com.naver.common.feature.mobile.uns.R
import com.naver.common.feature.mobile.uns.inappbrowser.component.NavigationMenu
import com.naver.common.feature.mobile.uns.inappbrowser.component.TopBar
import com.naver.common.feature.mobile.uns.inappbrowser.component.TopBarType
import com.naver.common.feature.mobile.uns.inappbrowser.component.UiText
import com.naver.common.feature.mobile.uns.inappbrowser.component.WebViewNavigationBar
import com.naver.common.feature.mobile.uns.inappbrowser.component.rememberWebViewNavigationBarState
import com.naver.common.feature.mobile.uns.inappbrowser.file.InAppBrowserFileUploader
import com.naver.common.feature.mobile.uns.inappbrowser.resource.InAppBrowserTheme
import kotlinx.coroutines.CoroutineScope

/**
 * @param onBackClick WebView에서 뒤로가기 동작을 못할 경우 InAppBrowser 자체를 onDispose 시켜야 하는데,
 * @param onBackClick 동작을 WebView에서 onBackClick 이라는 이벤트를 받아서 처리하도록 만들었습니다.
 **/
@Composable
fun InAppBrowser(
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    url: String,
    textModel: UiText,
    showTopBarBorder: Boolean = true,
    topBarBackgroundColor: Color = InAppBrowserTheme.appColors.surfaceMain,
    inAppBrowserType: InAppBrowserType,
    navigationMenus: List<NavigationMenu> = listOf(
        NavigationMenu.Back,
        NavigationMenu.Next,
        NavigationMenu.Refresh,
        NavigationMenu.Share,
        NavigationMenu.Close
    ),
    inAppBrowserFileUploader: InAppBrowserFileUploader? = null,
    onCreated: (WebView) -> Unit = {},
    onDispose: (WebView) -> Unit = {},
    onPageFinished: () -> Unit = {},
    onBackClick: () -> Unit = {},
    shouldOverrideUrlLoading: (WebView?, Uri?, InAppWebViewNavigator) -> Boolean = { _, _, _ -> false }
) {
    val state = rememberWebViewState(url = url)
    val navigator = rememberInAppWebViewNavigator(onBackClick = onBackClick)
    val navigationBarState = rememberWebViewNavigationBarState()
    // Held in Compose state and null until the WebView's onCreated runs, so setting it restarts
    // the LaunchedEffect keyed on it below.
    var webView: WebView? by remember { mutableStateOf(null) }
    val isFullModal = inAppBrowserType == InAppBrowserType.FullModal
    val isInspectionMode = LocalInspectionMode.current
    // The order matters. Page history is used first, then a closable window, and only then
    // onBackClick. For example, a popup window with no history of its own is closed rather than
    // leaving the browser.
    BackHandler {
        if (navigator.canGoBack) {
            navigator.navigateBack()
        } else {
            if (navigator.canCloseWindow()) {
                navigator.closeWindow()
            } else {
                onBackClick()
            }
        }
    }
    // Remembered without keys, so it keeps the onPageFinished and shouldOverrideUrlLoading lambdas
    // from the first composition. Lambdas passed on later recompositions are not picked up, and
    // the same holds for the chrome client below.
    val client = remember {
        InAppWebViewClient(
            onPageFinished,
            shouldOverrideUrlLoading,
            navigator
        )
    }
    val chromeClient = remember {
        InAppWebChromeClient(navigator, inAppBrowserFileUploader)
    }
    // Read on every composition and used only as effect keys, so the effect below runs again
    // whenever either flag changes.
    val canGoBack = navigator.canGoBackOrCloseWindow()
    val canGoForward = navigator.canGoForward
    // Does nothing until the view exists. It restarts if the view or the navigator instance
    // changes.
    LaunchedEffect(webView, navigator) {
        webView?.run {
            navigator.handleNavigationEvents(this)
        }
    }
    // Reads fresh values from the navigator rather than the captured keys, and pushes them to the
    // bar state so the Back and Next menus follow history. Back counts as available when a window
    // can be closed, even with no page history.
    LaunchedEffect(canGoBack, canGoForward) {
        navigationBarState.updateVisitedHistory(
            canGoBack = navigator.canGoBackOrCloseWindow(),
            canGoForward = navigator.canGoForward
        )
    }
    Column(
        Modifier
            .fillMaxSize()
            .systemBarsPadding()
    ) {
        // Only in FullModal. The top bar's close action calls onBackClick directly, bypassing
        // history navigation.
        if (isFullModal) {
            TopBar(
                topBarType = TopBarType.Basic,
                textModel = textModel,
                showBorder = showTopBarBorder,
                backgroundColor = topBarBackgroundColor,
                closeIcon = R.drawable.ic_action_close,
                onBackClick = onBackClick
            )
        }
        // A 1dp gap under the top bar area, shown in both layouts.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
        )
        // The Box stacks the progress indicator at the end on top of the page column.
        Box {
            Column(Modifier.fillMaxSize()) {
                if (isInspectionMode) {
                    // Placeholder instead of a real WebView in previews
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    )
                } else {
                    // captureBackPresses is false because the BackHandler above owns back
                    // handling. In onCreated, the settings and cookies are applied before the view
                    // is stored and before the caller's onCreated, so the caller receives an
                    // already configured view.
                    WebView(
                        state = state,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        captureBackPresses = false,
                        navigator = navigator.navigator,
                        onCreated = { view ->
                            view.settings.setMultiWindows()
                            view.setAcceptThirdPartyCookies()
                            webView = view
                            onCreated(view)
                        },
                        onDispose = onDispose,
                        client = client,
                        chromeClient = chromeClient
                    )
                }
                // Every type except FullModal gets a divider and a 49dp navigation bar under the
                // page.
                if (!isFullModal) {
                    Column {
                        HorizontalDivider(thickness = 1.dp, color = InAppBrowserTheme.appColors.topBarBorderColor)
                        WebViewNavigationBar(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(49.dp)
                                .background(InAppBrowserTheme.appColors.subBackgroundColor),
                            navigationMenus = navigationMenus,
                            state = navigationBarState,
                            onMenuClick = { menu ->
                                onNavigationClick(navigator, onBackClick, menu)
                            },
                            isDarkTheme = isDarkTheme
                        )
                    }
                }
            }
            // Only the Loading state shows the bar, with its progress value. Every other loading
            // state shows nothing.
            when (val loadingState = state.loadingState) {
                is LoadingState.Loading -> LinearProgressIndicator(
                    progress = loadingState.progress,
                    modifier = Modifier.fillMaxWidth()
                )
                else -> { /* do nothing */ }
            }
        }
    }
}

/**
 * Maps each bar menu to one action. Unlike the BackHandler, Back here only calls navigateBack and
 * never falls back to closing a window or to onBackClick. Close always calls onBackClick.
 */
private fun onNavigationClick(
    navigator: InAppWebViewNavigator,
    onBackClick: () -> Unit,
    menu: NavigationMenu
) {
    when (menu) {
        NavigationMenu.Back -> navigator.navigateBack()
        NavigationMenu.Next -> navigator.navigateForward()
        NavigationMenu.Refresh -> navigator.reload()
        NavigationMenu.Close -> onBackClick()
        NavigationMenu.Share -> navigator.navigateShare()
    }
}

@Composable
fun rememberInAppWebViewNavigator(
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    navigator: WebViewNavigator = rememberWebViewNavigator(coroutineScope),
    onBackClick: () -> Unit = {}
): InAppWebViewNavigator {
    // Keyed on all three arguments, so a different onBackClick instance creates a new navigator,
    // which also restarts the effect keyed on the navigator.
    return remember(coroutineScope, navigator, onBackClick) {
        InAppWebViewNavigator(coroutineScope, navigator, onBackClick)
    }
}

fun WebView.setAcceptThirdPartyCookies() {
    // Goes through the process-wide CookieManager, enabling third-party cookies for this WebView
    // only.
    CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
}

/**
 * Turns on JavaScript and DOM storage, and lets scripts open windows without a user gesture.
 * Enabling multiple-window support makes WebView route window-open requests to the chrome client's
 * onCreateWindow instead of loading them in the current view.
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebSettings.setMultiWindows() {
    javaScriptEnabled = true
    javaScriptCanOpenWindowsAutomatically = true
    domStorageEnabled = true
    setSupportMultipleWindows(true)
}
