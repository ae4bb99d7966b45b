/*
 * Shows a web page inside a Compose scaffold, with progress feedback and in-app navigation
 * controls. The full-modal type gets a title top bar with a close icon, and every other type gets
 * a bottom navigation bar instead. One InAppWebViewNavigator wrapper is shared by the web view
 * client, the chrome client, the system back handler and the bottom bar clicks, so all navigation
 * goes through it. The created WebView is held in state, and that starts a keyed effect that lets
 * the navigator act on the view. History flags read from the navigator are copied into the bottom
 * bar state whenever they change.
 */
package com.nhn.android.calendar.feature.mobile.inappbrowser.ui

import android.net.Uri
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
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
import com.google.accompanist.web.LoadingState
import com.google.accompanist.web.WebView
import com.google.accompanist.web.WebViewNavigator
import com.google.accompanist.web.rememberWebViewNavigator
import com.google.accompanist.web.rememberWebViewState
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarPreviewScreenSizes
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBar
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBarType
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.mobile.inappbrowser.R
import kotlinx.coroutines.CoroutineScope

@Composable
fun InAppBrowser(
    url: String,
    textModel: UiText,
    showTopBarBorder: Boolean = true,
    topBarBackgroundColor: Color = BonUiTheme.colorScheme.green.neutral.background.default,
    containerColor: Color = BonUiTheme.colorScheme.green.neutral.background.default,
    inAppBrowserType: InAppBrowserType,
    navigationMenus: List<NavigationMenu> = listOf(
        NavigationMenu.Back,
        NavigationMenu.Next,
        NavigationMenu.Refresh,
        NavigationMenu.Share,
        NavigationMenu.Close,
    ),
    uploader: InAppFileUploader? = null,
    onCreated: (WebView) -> Unit = {},
    onDispose: (WebView) -> Unit = {},
    onPageStarted: () -> Unit = {},
    onBackClick: () -> Unit = {},
    shouldOverrideUrlLoading: (webView: WebView, url: Uri) -> Boolean = { _, _ -> false },
) {
    val webViewState = rememberWebViewState(url = url)
    val navigator = rememberInAppWebViewNavigator(onBackClick = onBackClick)
    val navigationState = rememberWebViewNavigationBarState()
    val isFullModal = inAppBrowserType == InAppBrowserType.FullModal
    val showNavigationBar = !isFullModal
    val isInspectionMode = LocalInspectionMode.current
    var currentWebView by remember { mutableStateOf<WebView?>(null) }

    // The effect does nothing until onCreate stores a WebView. It then runs the navigator's
    // handleNavigationEvents with that view as receiver, and it is cancelled and restarted if
    // either the view or the navigator instance changes.
    LaunchedEffect(currentWebView, navigator) {
        currentWebView?.let { with(navigator) { it.handleNavigationEvents() } }
    }

    // Both clients are remembered without keys, so they keep the callbacks and navigator from the
    // first composition. The URL override answers false when the view or URI is null, which leaves
    // the load to the WebView, and otherwise returns the caller's decision.
    val juicyWebViewClient = remember {
        InAppWebViewClient(
            onPageFinished = onPageStarted,
            onOverrideUrlLoading = { webView, uri -> webView != null && uri != null && shouldOverrideUrlLoading(webView, uri) },
            inAppWebViewNavigator = navigator,
        )
    }
    val juicyWebChromeClient = remember {
        InAppWebChromeClient(
            navigator = navigator,
            inAppFileUploader = uploader,
        )
    }

    // These flags are read during composition so a change re-keys the effect below. For example,
    // following a link from the first page flips canGoBack from false to true, the effect
    // relaunches, and the bar's Back state is updated with fresh values.
    val canGoBack = navigator.canGoBackOrCloseWindow()
    val canGoForward = navigator.canGoForward
    LaunchedEffect(canGoBack, canGoForward) {
        navigationState.updateVisitedHistory(
            navigator.canGoBackOrCloseWindow(),
            navigator.canGoForward,
        )
    }

    // The order of checks matters: page history is used first, then an open child window is
    // closed, and the screen is left only when neither applies. For example, on the first page
    // with no popup, both checks are false and onBackClick runs.
    val onBackHandler = remember(navigator, onBackClick) {
        {
            when {
                navigator.canGoBack -> navigator.navigateBack()
                navigator.canCloseWindow() -> navigator.closeWindow()
                else -> onBackClick()
            }
        }
    }
    // The WebView is given captureBackPresses = false below, so this handler is the one that
    // decides what system back does.
    BackHandler(onBack = onBackHandler)

    // The view's settings are applied before it is published. Storing it in currentWebView starts
    // the navigation-event effect above, and only then is the caller told about it.
    val onCreate = remember(onCreated) {
        { webView: WebView ->
            webView.settings.setMultiWindows()
            webView.setAcceptThirdPartyCookies()

            currentWebView = webView
            onCreated(webView)
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            if (isFullModal) {
                // The trailing close icon calls onBackClick directly, so in full-modal mode it
                // leaves the screen without stepping back through page history.
                TopBar(
                    topBarType = TopBarType.Basic,
                    title = textModel,
                    modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars),
                    showBorder = showTopBarBorder,
                    backgroundColor = topBarBackgroundColor,
                    trailingIcon = R.drawable.ic_action_close,
                    onTrailingClick = onBackClick,
                )
            }
        },
        containerColor = containerColor,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .padding(top = Dimens.dividerThickness),
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                val webViewModifier = Modifier
                    .fillMaxWidth()
                    .weight(weight = 1f)
                // Previews cannot host a real WebView, so an empty box with the same weighted
                // modifier keeps the layout of the navigation bar intact.
                if (isInspectionMode) {
                    Box(modifier = webViewModifier)
                } else {
                    WebView(
                        state = webViewState,
                        modifier = webViewModifier,
                        captureBackPresses = false,
                        navigator = navigator.navigator,
                        onCreated = onCreate,
                        onDispose = onDispose,
                        client = juicyWebViewClient,
                        chromeClient = juicyWebChromeClient,
                    )
                }

                // This is the negation of isFullModal, so a screen shows either the top bar or
                // this bottom bar, never both.
                if (showNavigationBar) {
                    Column {
                        Divider(
                            thickness = Dimens.dividerThickness,
                            color = CalendarTheme.appColors.divider,
                        )
                        WebViewNavigationBar(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(Dimens.navigationBarHeight)
                                .background(color = CalendarTheme.appColors.background),
                            navigationMenus = navigationMenus,
                            state = navigationState,
                            onNavigationClick = { menu ->
                                onNavigationClick(
                                    menu = menu,
                                    navigator = navigator,
                                    onBackClick = onBackClick,
                                )
                            },
                        )
                    }
                }
            }

            // The progress bar is drawn after the Column inside the same Box, so it overlays the
            // top edge of the page while loading and disappears once the state leaves Loading.
            val loadingState = webViewState.loadingState
            if (loadingState is LoadingState.Loading) {
                LinearProgressIndicator(
                    progress = loadingState.progress,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

/**
 * Unlike the system back handler, the Back menu calls navigateBack with no fallback to closing a
 * window or leaving the screen. Close reuses onBackClick, the same action as the full-modal close
 * icon.
 */
private fun onNavigationClick(
    navigator: InAppWebViewNavigator,
    onBackClick: () -> Unit,
    menu: NavigationMenu,
) {
    when (menu) {
        NavigationMenu.Back -> navigator.navigateBack()
        NavigationMenu.Next -> navigator.navigateForward()
        NavigationMenu.Refresh -> {
            navigator.reload()
        }

        NavigationMenu.Share -> navigator.navigateShare()
        NavigationMenu.Close -> onBackClick()
    }
}

/**
 * The wrapper is keyed on all three arguments. A new onBackClick lambda instance therefore creates
 * a new wrapper, which restarts the navigation-event effect and rebuilds the back handler, while
 * the clients remembered earlier keep the old one.
 */
@Composable
fun rememberInAppWebViewNavigator(
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    navigator: WebViewNavigator = rememberWebViewNavigator(coroutineScope),
    onBackClick: () -> Unit = {},
): InAppWebViewNavigator = remember(coroutineScope, navigator, onBackClick) {
    InAppWebViewNavigator(coroutineScope, navigator, onBackClick)
}

/**
 * Both previews run in inspection mode, so they show the layout around an empty box instead of
 * loading the URL.
 */
@CalendarPreviewScreenSizes
@Composable
private fun InAppBrowserPreview() {
    CalendarThemeContent {
        InAppBrowser(
            url = "https://example.com",
            textModel = UiText.DynamicString("InAppBrowser"),
            inAppBrowserType = InAppBrowserType.Normal,
            onPageStarted = {},
        )
    }
}

@CalendarPreviewScreenSizes
@Composable
private fun InAppBrowserPreview_FullModal() {
    CalendarThemeContent {
        InAppBrowser(
            url = "https://example.com",
            textModel = UiText.DynamicString("InAppBrowser"),
            inAppBrowserType = InAppBrowserType.FullModal,
            onPageStarted = {},
        )
    }
}
