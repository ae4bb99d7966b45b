/*
 * Controls the icon appearance of the status and navigation bars, and the status bar colour,
 * through WindowInsetsControllerCompat. Every function except setNavigationBarIcons returns at
 * once on a null window, and that one relies on the helpers it calls to do so. The Dark-named
 * helpers clear the light-appearance flag and the Light-named ones set it. applyStatusBarColor
 * decides the flag from a colour, while setStatusBarColor paints the bar and takes the flag from
 * its caller.
 */
package com.nhn.android.calendar.core.mobile.ui.extension

import android.graphics.Color
import android.view.Window
import androidx.annotation.ColorInt
import androidx.core.view.WindowInsetsControllerCompat
import com.nhn.android.calendar.core.common.support.util.ColorUtils

fun setStatusBarDarkIcons(window: Window?) {
    window ?: return
    // A new controller wraps the window and its decor view on each call; no controller is stored
    // between calls.
    val wic = WindowInsetsControllerCompat(window, window.decorView)
    wic.isAppearanceLightStatusBars = false
}

fun setNavigationBarDarkIcons(window: Window?) {
    window ?: return
    val wic = WindowInsetsControllerCompat(window, window.decorView)
    wic.isAppearanceLightNavigationBars = false
}

fun setStatusBarLightIcons(window: Window?) {
    window ?: return
    val wic = WindowInsetsControllerCompat(window, window.decorView)
    wic.isAppearanceLightStatusBars = true
}

fun setNavigationBarLightIcons(window: Window?) {
    window ?: return
    val wic = WindowInsetsControllerCompat(window, window.decorView)
    wic.isAppearanceLightNavigationBars = true
}

fun setStatusBarIcons(window: Window?, isLight: Boolean) {
    window ?: return
    if (isLight) {
        setStatusBarLightIcons(window)
    } else {
        setStatusBarDarkIcons(window)
    }
}

/**
 * Only status-bar icon appearance is set here; the color only decides which.
 */
fun applyStatusBarColor(window: Window?, @ColorInt color: Int, isOverlay: Boolean = false) {
    window ?: return
    val context = window.decorView.context
    val isNightMode = context.resources.isNightMode()
    // In night mode the colour first goes through ColorUtils.getColorWithAlpha with 1f before the
    // white check; in day mode it is compared as given.
    val newColor = if (isNightMode) {
        ColorUtils.getColorWithAlpha(color, 1f)
    } else {
        color
    }
    // The light-appearance flag is set only for a colour equal to Color.WHITE or when isOverlay is
    // true; any other colour clears it.
    if (newColor != Color.WHITE && !isOverlay) {
        setStatusBarDarkIcons(window)
    } else {
        setStatusBarLightIcons(window)
    }
}

/**
 * This function has no null check of its own; the helpers it calls each return on a null window.
 */
fun setNavigationBarIcons(window: Window?, isLight: Boolean) {
    if (isLight) {
        setNavigationBarLightIcons(window)
    } else {
        setNavigationBarDarkIcons(window)
    }
}

/**
 * Paints the status bar; a bright color gets the light-bar appearance (dark icons).
 */
fun setStatusBarColor(window: Window?, @ColorInt color: Int, isLight: Boolean) {
    window ?: return
    // statusBarColor is deprecated on newer platform versions, and the warning is suppressed here.
    @Suppress("DEPRECATION")
    window.statusBarColor = color
    setStatusBarIcons(window, isLight)
}
