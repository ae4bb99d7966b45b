/*
 * Makes an Activity draw behind the system bars and pads chosen views so content stays clear of
 * them. The entry points turn off decor fitting below API 36, then register a window-insets
 * listener on a root view. On every inset dispatch, that listener runs one of the private helpers,
 * which recompute padding from the current insets and consume them. applyLightSystemBars works on
 * the window itself: it switches bar icons to dark and, on API 35 and below, makes the bars
 * transparent.
 */
package com.navercorp.nid.core.ext

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.annotation.Keep
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

@Keep
internal fun Activity.applyEdgeToEdge(root: View) {
    // Below API 36 the window stops fitting its decor to the system bars, so content extends under
    // them; on 36 and above this call is skipped.
    if (Build.VERSION.SDK_INT < 36) WindowCompat.setDecorFitsSystemWindows(window, false)
    // This listener replaces any earlier one on root and runs on every inset dispatch, so the
    // padding follows bar and keyboard changes.
    ViewCompat.setOnApplyWindowInsetsListener(root) { view, windowInsets ->
        applyVerticalInsetPadding(view, windowInsets)
    }
}

@Keep
internal fun Activity.setDecorFitsSystemWindows() {
    if (Build.VERSION.SDK_INT < 36) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }
}

@Keep
internal fun Activity.applyEdgeToEdgeWithSeparateInsetPadding(
    root: View,
    topView: View? = null,
    bottomView: View? = null,
) {
    if (Build.VERSION.SDK_INT < 36) WindowCompat.setDecorFitsSystemWindows(window, false)
    ViewCompat.setOnApplyWindowInsetsListener(root) { view, windowInsets ->
        applySeparateInsetPadding(topView, bottomView, view, windowInsets)
    }
}

/**
 * 시스템 바 영역의 글자색을 어둡게 표시
 * API 35 이하에서는 시스템 바 색상도 투명으로 설정
 * @param lightStatusBars 상태바 글자를 어둡게 (기본값: true)
 * @param lightNavigationBars 네비게이션바 글자를 어둡게 (기본값: true)
 */
@Keep
internal fun Activity.applyLightSystemBars(
    lightStatusBars: Boolean = true,
    lightNavigationBars: Boolean = true,
) {
    // If the Activity has no window, nothing changes.
    window?.let { win ->
        val windowInsetsController = WindowCompat.getInsetsController(win, win.decorView)
        
        // A false flag leaves the current icon appearance as it is; it never forces light icons
        // back on.
        if (lightStatusBars) {
            windowInsetsController.isAppearanceLightStatusBars = true
            // API 35 이하에서만 상태바 색상 투명으로 설정
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                win.statusBarColor = Color.TRANSPARENT
            }
        }
        
        if (lightNavigationBars) {
            windowInsetsController.isAppearanceLightNavigationBars = true
            // API 35 이하에서만 네비게이션바 색상 투명으로 설정
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                win.navigationBarColor = Color.TRANSPARENT
            }
        }
    }
}

/** Inset Padding */
private fun applyVerticalInsetPadding(rootView: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
    // Top padding comes from the system-bar inset and bottom padding from either the keyboard or
    // the navigation bar, never their sum. Example: status 63 px, navigation 48 px and a visible
    // keyboard of 800 px give top 63 and bottom 800; with the keyboard hidden, bottom becomes 48.
    val statusInset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).top
    val navigationInset = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
    val keyboardInset = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom
    val navigationBottomInset = if (windowInsets.isVisible(WindowInsetsCompat.Type.ime())) {
        keyboardInset
    } else {
        navigationInset
    }
    // Left and right padding are kept, while any top and bottom padding from the layout is
    // overwritten.
    rootView.setPadding(
        rootView.paddingLeft,
        statusInset,
        rootView.paddingRight,
        navigationBottomInset,
    )
    // Returning CONSUMED stops the insets from reaching the root's children, so they do not pad
    // themselves a second time.
    return WindowInsetsCompat.CONSUMED
}

private fun applySeparateInsetPadding(
    topView: View?,
    bottomView: View?,
    rootView: View,
    windowInsets: WindowInsetsCompat,
): WindowInsetsCompat {
    val statusInset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).top
    val navigationInset = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
    val keyboardInset = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom
    val navigationBottomInset = if (windowInsets.isVisible(WindowInsetsCompat.Type.ime())) {
        keyboardInset
    } else {
        navigationInset
    }
    // The top view gets only the top inset and the bottom view only the bottom one. Either view
    // may be null and is then skipped, and the root itself is not padded.
    topView?.setPadding(
        topView.paddingLeft,
        statusInset,
        topView.paddingRight,
        topView.paddingBottom,
    )
    bottomView?.setPadding(
        bottomView.paddingLeft,
        bottomView.paddingTop,
        bottomView.paddingRight,
        navigationBottomInset,
    )
    return WindowInsetsCompat.CONSUMED
}
