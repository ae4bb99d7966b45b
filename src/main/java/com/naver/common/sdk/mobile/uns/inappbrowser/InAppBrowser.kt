/*
 * Hosts a web page inside a Compose screen: an accompanist WebView sits under an optional top bar,
 * with an optional bottom navigation bar, and a linear progress bar is shown while a page loads.
 * The accompanist navigator is wrapped in an InAppWebViewNavigator. The web client, the chrome
 * client, the system back handler and the bottom bar all share that navigator. Back and forward
 * availability is read from the navigator on each composition and pushed into the bottom bar state
 * by an effect. Once the WebView is created, it receives the settings and cookie extensions at the
 * end of the file before it is stored in state and handed to the navigator's event handling.
 */
package com.naver.common.sdk.mobile.uns.inappbrowser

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
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import com.google.accompanist.web.LoadingState
import com.google.accompanist.web.WebView
import com.google.accompanist.web.WebViewNavigator
import com.google.accompanist.web.WebViewState
import com.google.accompanist.web.rememberWebViewNavigator
import com.google.accompanist.web.rememberWebViewState
import com.naver.common.sdk.mobile.uns.R
import com.naver.common.sdk.mobile.uns.inappbrowser.component.NavigationMenu
import com.naver.common.sdk.mobile.uns.inappbrowser.component.TopBar
import com.naver.common.sdk.mobile.uns.inappbrowser.component.TopBarType
import com.naver.common.sdk.mobile.uns.inappbrowser.component.UiText
import com.naver.common.sdk.mobile.uns.inappbrowser.component.WebViewNavigationBar
import com.naver.common.sdk.mobile.uns.inappbrowser.component.rememberWebViewNavigationBarState
import com.naver.common.sdk.mobile.uns.inappbrowser.file.InAppBrowserFileUploader
import com.naver.common.sdk.mobile.uns.inappbrowser.resource.InAppBrowserTheme
import kotlinx.coroutines.CoroutineScope

/**
 * InAppBrowser 컴포저블 함수
 *
 * @param isDarkTheme 다크 테마 여부, 기본값은 [isSystemInDarkTheme()]
 * @param inAppBrowserType [InAppBrowserType] 타입에 따라 화면 구성이 달라집니다.
 * @param url 로드할 URL
 * @param textModel [UiText] 인앱브라우저 상단에 위치한 텍스트 데이터
 * @param showTopBarBorder 상단바의 테두리를 표시할지 여부, 기본값은 true
 * @param topBarBackgroundColor 상단바 배경색 [InAppBrowserType.FullModal] 에서 사용됨, 기본값은 [InAppBrowserTheme.appColors.surfaceMain]
 * @param navigationMenus [InAppBrowserType] 가 [InAppBrowserType.FullModal] 이 아닐 때 지정할 수 있으며 네비게이션에 들어갈 요소를 설정할 수 있습니다. 기본값은 [NavigationMenu.Back],
 * [NavigationMenu.Next], [NavigationMenu.Refresh], [NavigationMenu.Share], [NavigationMenu.Close]
 * @param inAppBrowserFileUploader 파일 업로드 처리를 위한 [InAppBrowserFileUploader], 필요 시 사용 가능, 지정하지 않을 시 파일 처리 없이 진행
 * @param onCreated [WebView] 생성 시 콜백 함수
 * @param onDispose [WebView] 해제 시 콜백 함수
 * @param onBackClick 화면을 종료하거나 뒤로 가기 클릭 시 호출되는 콜백
 * @param onPageFinished 웹뷰가 페이지 로드를 완료한 뒤 호출되는 콜백
 * @param shouldOverrideUrlLoading 웹뷰 url 로딩 시 인터셉팅하기 위한 처리 콜백
 */

@Composable
fun InAppBrowser(
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    url: String,
    textModel: UiText,
    showTopBarBorder: Boolean = true,
    topBarBackgroundColor: Color = InAppBrowserTheme.appColors.surfaceMain,
    inAppBrowserType: InAppBrowserType,
    navigationMenus: List<NavigationMenu> = listOf(
        NavigationMenu.Back.INSTANCE,
        NavigationMenu.Next.INSTANCE,
        NavigationMenu.Refresh.INSTANCE,
        NavigationMenu.Share.INSTANCE,
        NavigationMenu.Close.INSTANCE,
    ),
    inAppBrowserFileUploader: InAppBrowserFileUploader? = null,
    onCreated: (WebView) -> Unit = {},
    onDispose: (WebView) -> Unit = {},
    onPageFinished: () -> Unit = {},
    onBackClick: () -> Unit = {},
    shouldOverrideUrlLoading: (webview: WebView?, url: Uri?, navigator: InAppWebViewNavigator) -> Boolean = { _, _, _ -> false },
) {
    val webViewState = rememberWebViewState(url = url)
    val navigator = rememberInAppWebViewNavigator(onBackClick = onBackClick)
    val navigationBarState = rememberWebViewNavigationBarState()
    // This stays null until the WebView's onCreated callback assigns it. Because it is state, that
    // assignment recomposes and restarts the effect below.
    var webView: WebView? by remember { mutableStateOf(null) }
    val isFullModal = inAppBrowserType == InAppBrowserType.FullModal.INSTANCE
    val isInspecting: Boolean = LocalInspectionMode.current

    // Keyed on both values, so this effect runs again when the view is first stored and whenever a
    // new navigator instance is produced. The first run, while webView is still null, does
    // nothing.
    LaunchedEffect(webView, navigator) {
        webView?.let { nnWebView -> navigator.handleNavigationEvents(nnWebView) }
    }

    // remember has no keys here, so the client is built once and keeps the onPageFinished,
    // shouldOverrideUrlLoading and navigator values from the first composition.
    val client = remember {
        InAppWebViewClient(
            onPageFinished = onPageFinished,
            onOverrideUrlLoading = shouldOverrideUrlLoading,
            inAppWebViewNavigator = navigator
        )
    }
    // Like the web client, this is built once with the first navigator and file uploader; a null
    // uploader is passed through unchanged.
    val chromeClient = remember {
        InAppWebChromeClient(
            navigator = navigator,
            inAppBrowserFileUploader = inAppBrowserFileUploader
        )
    }

    // Both values are computed on each composition and used as the effect keys below. For example,
    // moving from the first page to a second page turns isBackEnabled from false to true, which
    // reruns the effect, and the bar's back button becomes enabled.
    val isBackEnabled: Boolean = navigator.canGoBackOrCloseWindow()
    val isForwardEnabled: Boolean = navigator.canGoForward

    LaunchedEffect(key1 = isBackEnabled, key2 = isForwardEnabled) {
        navigationBarState.updateVisitedHistory(
            navigator.canGoBackOrCloseWindow(),
            navigator.canGoForward
        )
    }

    // In-page history is tried first, then the navigator's window close, and the caller's
    // onBackClick runs only when neither applies. The WebView below is created with
    // captureBackPresses = false, so this handler decides what system back does here.
    BackHandler {
        when {
            navigator.canGoBack -> navigator.navigateBack()
            navigator.canCloseWindow() -> navigator.closeWindow()
            else -> onBackClick()
        }
    }

    // System bar insets are applied as padding so the top bar and the bottom bar are not drawn
    // under the status or navigation bars.
    Column(modifier = Modifier
        .fillMaxSize()
        .windowInsetsPadding(WindowInsets.systemBars)) {

        // FullModal gets this top bar, whose close icon calls onBackClick, and no bottom bar.
        // Every other type gets the bottom bar further down and no top bar.
        if (isFullModal) {
            // 상단바
            TopBar(
                topBarType = TopBarType.Basic,
                title = textModel,
                showBorder = showTopBarBorder,
                backgroundColor = topBarBackgroundColor,
                leftIconResId = R.drawable.ic_action_close,
                onLeftIconClick = onBackClick
            )
        }

        // 상단바와 웹뷰 사이의 간격
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(1.dp))

        //웹뷰
        Box(contentAlignment = Alignment.Center) {
            Column(modifier = Modifier.fillMaxSize()) {
                // In preview or inspection mode, an empty box with the same weight takes the
                // WebView's place, so the bottom bar keeps its position in the layout.
                if (isInspecting) {
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f))
                } else {
                    // In onCreated, the order matters: settings and cookies are applied first,
                    // then the view is stored, which starts the navigator's event handling. The
                    // caller's onCreated therefore receives a view that is already configured.
                    WebView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        state = webViewState,
                        captureBackPresses = false,
                        navigator = navigator.navigator,
                        onCreated = {
                            it.settings.setMultiWindows()
                            it.setAcceptThirdPartyCookies()
                            webView = it
                            onCreated(it)
                        },
                        onDispose = { onDispose(it) },
                        client = client,
                        chromeClient = chromeClient,
                    )
                }

                //하단바
                if (!isFullModal) {
                    Column {
                        HorizontalDivider(
                            thickness = 1.dp,
                            color = InAppBrowserTheme.appColors.topBarBorderColor
                        )
                        // The bar is given a fixed height of 49dp. Its enabled states come from
                        // navigationBarState, and each tapped menu item is routed to
                        // onNavigationClick.
                        WebViewNavigationBar(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(49.dp)
                                .background(
                                    color = InAppBrowserTheme.appColors.subBackgroundColor
                                ),
                            navigationMenus = navigationMenus,
                            navigationBarState = navigationBarState,
                            onNavigationClick = { menu ->
                                onNavigationClick(
                                    navigator = navigator,
                                    onBackClick = onBackClick,
                                    menu = menu
                                )
                            },
                            isDarkTheme = isDarkTheme
                        )
                    }
                }
            }

            // The indicator is declared after the column inside the centered Box, so it is drawn
            // over the web content. It appears only while the state is Loading and uses that
            // state's progress value.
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
 * Each bottom bar item maps to one navigator action. Back here calls navigateBack only and does
 * not fall back to closeWindow the way the system back handler does. Close skips history entirely
 * and calls onBackClick.
 */
private fun onNavigationClick(
    navigator: InAppWebViewNavigator,
    onBackClick: () -> Unit,
    menu: NavigationMenu,
) {
    when (menu) {
        NavigationMenu.Back.INSTANCE -> {
            navigator.navigateBack()
        }

        NavigationMenu.Next.INSTANCE -> {
            navigator.navigateForward()
        }

        NavigationMenu.Refresh.INSTANCE -> {
            navigator.reload()
        }

        NavigationMenu.Close.INSTANCE -> {
            onBackClick.invoke()
        }

        NavigationMenu.Share.INSTANCE -> {
            navigator.navigateShare()
        }
    }
}

/**
 * 커스텀된 [WebViewNavigator]의 [미리 구성된 프로퍼티들]을 반환합니다
 *
 * @param coroutineScope 컴포넌트에 사용되는 범위 지정
 * @param navigator [WebViewNavigator]
 * @param onBackClick 뒤로 가기 클릭 이벤트
 *
 * @return [미리 구성된 프로퍼티들]이 추가된 커스텀된 [WebViewNavigator]
 */
@Composable
fun rememberInAppWebViewNavigator(
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    navigator: WebViewNavigator = rememberWebViewNavigator(coroutineScope),
    onBackClick: () -> Unit = {},
): InAppWebViewNavigator {
    // The navigator is rebuilt when any key changes. That includes a new onBackClick lambda
    // instance, which also restarts the webView effect in InAppBrowser with the new navigator.
    return remember(key1 = coroutineScope, key2 = navigator, key3 = onBackClick) {
        InAppWebViewNavigator(
            coroutineScope = coroutineScope,
            navigator = navigator,
            onWindowClose = onBackClick
        )
    }
}

/**
 * The lint suppression covers enabling JavaScript. With multiple-window support on, window.open
 * and target-blank links are passed to the chrome client's onCreateWindow rather than loading in
 * this view. Pages may also open such windows without a user gesture.
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebSettings.setMultiWindows() {
    javaScriptEnabled = true
    javaScriptCanOpenWindowsAutomatically = true
    domStorageEnabled = true
    setSupportMultipleWindows(true)
}

fun WebView.setAcceptThirdPartyCookies() {
    // CookieManager is a process-wide singleton, but this flag applies only to the WebView passed
    // in, so each new view needs this call.
    CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
}
