package com.naver.common.sdk.mobile.uns.inappbrowser.extension

import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import android.view.WindowInsets
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.naver.common.sdk.mobile.uns.R

fun Activity.initStatusBarColor() {
    val darkMode = isDarkMode()

    if (darkMode) {
        // 다크 모드일 때: 상태바 배경을 다크로, 패딩을 업데이트
        setStatusBarColor(ContextCompat.getColor(this, R.color.theme_dark_background))
        WindowInsetsControllerCompat(window, window.decorView).apply {
            // 상태바 아이콘을 라이트(흰색)로
            isAppearanceLightStatusBars = false
        }
    } else {
        // 라이트 모드일 때: 상태바 배경을 라이트로, 패딩을 업데이트
        setStatusBarColor(ContextCompat.getColor(this, R.color.theme_light_background))
        WindowInsetsControllerCompat(window, window.decorView).apply {
            // 상태바 아이콘을 다크(검은색)로
            isAppearanceLightStatusBars = true
        }
    }
}

// 다크 모드인지 확인하는 함수
fun Activity.isDarkMode(): Boolean {
    // Only MODE_NIGHT_FOLLOW_SYSTEM and MODE_NIGHT_UNSPECIFIED read the configuration. Any other
    // default counts as dark only when it equals MODE_NIGHT_YES.
    val nightMode = AppCompatDelegate.getDefaultNightMode()
    return when (nightMode) {
        // AppCompatDelegate가 따를 때만 시스템 설정 확인
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
        AppCompatDelegate.MODE_NIGHT_UNSPECIFIED -> resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        // AppCompatDelegate 설정 사용
        else -> nightMode == AppCompatDelegate.MODE_NIGHT_YES
    }
}

// 상태바 배경 색상 설정 함수 (Android API 레벨 고려 필요)
@Suppress("DEPRECATION")
fun Activity.setStatusBarColor(@ColorInt color: Int) {
    // On API 29 and lower the window's status bar color is set directly. Newer levels instead
    // paint the decor view background and pad its top by the status bar inset, so that color shows
    // behind the bar.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
        window.statusBarColor = color
    } else {
        // Only one listener is kept per view, so this replaces any earlier one. It returns the
        // insets unchanged so child views still receive them.
        window.decorView.setOnApplyWindowInsetsListener { view, insets ->
            val statusBarInsets =
                insets.getInsets(WindowInsets.Type.statusBars())
            view.setBackgroundColor(color)
            view.setPadding(0, statusBarInsets.top, 0, 0)
            insets
        }
    }
}
