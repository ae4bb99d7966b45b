/*
 * Styles the status bar to match the app's night mode: initStatusBarColor reads isDarkMode, picks
 * the dark or light theme background, and makes the status-bar icons light on dark or dark on
 * light. setStatusBarColor sets the window color directly up to API 29; on newer releases it
 * paints the decor view and pads it from the status-bar inset.
 */
package com.naver.common.feature.mobile.uns.inappbrowser.extension

import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import android.view.WindowInsets
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.naver.common.feature.mobile.uns.R

fun Activity.initStatusBarColor() {
    if (isDarkMode) {
        setStatusBarColor(ContextCompat.getColor(this, R.color.theme_dark_background))
        (WindowInsetsControllerCompat(window, window.decorView)).isAppearanceLightStatusBars = false
    } else if (!isDarkMode) {
        setStatusBarColor(ContextCompat.getColor(this, R.color.theme_light_background))
        (WindowInsetsControllerCompat(window, window.decorView)).isAppearanceLightStatusBars = true
    }
}

@Suppress("DEPRECATION")
val Activity.isDarkMode
    get() = when (AppCompatDelegate.getDefaultNightMode()) {
        // Follow-system and unspecified read the night bit of the current configuration. Every other
        // mode that is not MODE_NIGHT_YES counts as light.
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
        AppCompatDelegate.MODE_NIGHT_UNSPECIFIED -> (resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        AppCompatDelegate.MODE_NIGHT_YES -> true
        else -> false
    }

@Suppress("DEPRECATION")
fun Activity.setStatusBarColor(color: Int) {
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
        window.statusBarColor = color
        return
    }

    // This replaces any insets listener already on the decor view. The top padding exposes the
    // painted background behind the status bar, and the insets are returned unconsumed.
    window.decorView.setOnApplyWindowInsetsListener { v, insets ->
        v.setBackgroundColor(color)
        val statusBarInsets = insets.getInsets(WindowInsets.Type.statusBars())
        v.setPadding(0, statusBarInsets.top, 0, 0)
        return@setOnApplyWindowInsetsListener insets
    }
}
