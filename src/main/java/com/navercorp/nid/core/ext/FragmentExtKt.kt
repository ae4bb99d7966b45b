/*
 * Installs window-inset listeners for Fragment views so that chosen views get padding or margins
 * matching the system bars and keyboard, and sets a DialogFragment window's bar appearance. Each
 * entry point only registers a listener on the given root; the private helpers run on every inset
 * dispatch, read the current insets and consume them. Unlike the Activity variants, nothing here
 * changes decor fitting. The Fragment receiver itself is never read; only the passed views are
 * touched.
 */
package com.navercorp.nid.core.ext

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

@Keep
fun Fragment.setInsetPadding(rootView: View) {
    // The listener on rootView replaces any earlier one and reapplies the padding on each
    // dispatch.
    ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, windowInsets ->
        applyVerticalInsetPadding(view, windowInsets)
    }
}

@Keep
internal fun Fragment.applyEdgeToEdgeWithSeparateInsetPadding(
    root: View,
    topView: View? = null,
    bottomView: View? = null,
) {
    // The root is not padded; only topView and bottomView are, and either may be left null.
    ViewCompat.setOnApplyWindowInsetsListener(root) { view, windowInsets ->
        applySeparateInsetPadding(topView, bottomView, view, windowInsets)
    }
}

/**
 * DialogFragment용 시스템 바 글자색 설정
 * 시스템 바 영역의 글자색을 어둡게 표시하고, API 35 이하에서는 시스템 바 색상도 투명으로 설정
 * @param lightStatusBars 상태바 글자를 어둡게 (기본값: true)
 * @param lightNavigationBars 네비게이션바 글자를 어둡게 (기본값: true)
 */
@Keep
internal fun DialogFragment.applyLightSystemBars(
    lightStatusBars: Boolean = true,
    lightNavigationBars: Boolean = true,
) {
    // When the DialogFragment has no dialog or the dialog has no window, nothing changes.
    dialog?.window?.let { dialogWindow ->
        val windowInsetsController = WindowCompat.getInsetsController(dialogWindow, dialogWindow.decorView)
        
        // Same rule as the Activity version: a true flag switches icons to dark, a false flag
        // leaves the current setting, and transparency is applied only on API 35 and below.
        if (lightStatusBars) {
            windowInsetsController.isAppearanceLightStatusBars = true
            // API 35 이하에서만 상태바 색상 투명으로 설정
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                dialogWindow.statusBarColor = Color.TRANSPARENT
            }
        }
        
        if (lightNavigationBars) {
            windowInsetsController.isAppearanceLightNavigationBars = true
            // API 35 이하에서만 네비게이션바 색상 투명으로 설정
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                dialogWindow.navigationBarColor = Color.TRANSPARENT
            }
        }
    }
}

@Keep
internal fun Fragment.setSeparateInsetMargin(
    root: View,
    topView: View? = null,
    bottomView: View? = null,
) {
    // Margins rather than padding are set, so the views themselves move inward instead of gaining
    // inner space.
    ViewCompat.setOnApplyWindowInsetsListener(root) { view, windowInsets ->
        applySeparateInsetMargin(topView, bottomView, view, windowInsets)
    }
}

/** Inset Padding */
private fun applyVerticalInsetPadding(rootView: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
    // Bottom uses the keyboard inset while the keyboard is visible and the navigation inset
    // otherwise. For example, a keyboard of 800 px with a 48 px navigation bar gives 800.
    val statusInset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).top
    val navigationInset = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
    val keyboardInset = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom
    val navigationBottomInset = if (windowInsets.isVisible(WindowInsetsCompat.Type.ime())) {
        keyboardInset
    } else {
        navigationInset
    }
    rootView.setPadding(
        rootView.paddingLeft,
        statusInset,
        rootView.paddingRight,
        navigationBottomInset,
    )
    // Consuming the insets keeps the root's children from receiving them.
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

/** Inset Margin */
private fun applySeparateInsetMargin(
    topView: View?,
    bottomView: View?,
    rootView: View,
    windowInsets: WindowInsetsCompat,
): WindowInsetsCompat {
    // There is no keyboard handling here: the bottom margin always equals the navigation bar
    // inset. The views' layout params must be MarginLayoutParams, because the cast below fails for
    // any other type.
    val statusInset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).top
    val navigationInset = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
    // 상단 뷰에 적용
    topView?.let { view ->
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = statusInset
        // Assigning the params back makes the view request a new layout, so the margin takes
        // effect.
        view.layoutParams = params
    }

    // 하단 뷰에 적용
    bottomView?.let { view ->
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = navigationInset
        view.layoutParams = params
    }

    return WindowInsetsCompat.CONSUMED
}
