/*
 * Builds the calendar app's Compose theme by choosing Material colors, app and calendar color
 * sets, and a dimension set from the dark flag and the window width class. It then provides all of
 * them through composition locals around MaterialTheme and BonUiTheme. The ComponentActivity
 * extension and CalendarThemeContent both pass their arguments into the main CalendarTheme
 * composable. The CalendarTheme object reads the provided values back from inside the content.
 * Reads made outside any CalendarTheme fall back to each local's default.
 */
@file:OptIn(androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi::class)

package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.activity.ComponentActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import com.naver.bonui.foundation.compose.BonUiTheme

import com.nhn.android.calendar.core.mobile.designsystem.dimen.AppDimens
import com.nhn.android.calendar.core.mobile.designsystem.dimen.compactAppDimens
import com.nhn.android.calendar.core.mobile.designsystem.dimen.expandedAppDimens
import com.nhn.android.calendar.core.mobile.designsystem.dimen.localAppDimens
import com.nhn.android.calendar.core.mobile.resource.R

/**
 * Material 2 light palette; slots not named here keep the lightColors defaults, so onPrimary,
 * error and the like come from the library.
 */
private val LightColors = lightColors(
    primary = secondaryColor,
    primaryVariant = tertiaryColor,
    secondary = dividerColor,
    background = Color.White,
    surface = Color.White,
    onBackground = Color(4280163875),
    onSurface = Color(4280163875)
)

/**
 * The dark set uses primaryColor for primary where the light set uses secondaryColor, while
 * primaryVariant and secondary are shared.
 */
private val DarkColors = darkColors(
    primary = primaryColor,
    primaryVariant = tertiaryColor,
    secondary = dividerColor,
    background = Color(4280295459),
    surface = Color(4280295459),
    onBackground = Color(4293980402),
    onSurface = Color(4293980402)
)

/**
 * Defaults to LightColors, so CalendarTheme.color read outside a CalendarTheme gives the light
 * palette; being static, a new provided value recomposes the whole subtree.
 */
val LocalColors = staticCompositionLocalOf { LightColors }

@Composable
fun ComponentActivity.CalendarTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Derived from the activity's window, so the dimension set follows window-size changes such as
    // rotation or split screen.
    val wsc = calculateWindowSizeClass(this)
    CalendarTheme(darkTheme, wsc, content)
}

@Composable
fun CalendarTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    wsc: WindowSizeClass? = null,
    content: @Composable () -> Unit
) {
    val colors = if (darkTheme) DarkColors else LightColors
    // Handle and selection background share one color resource, resolved through the current
    // configuration.
    val textSelectionColors = TextSelectionColors(
        handleColor = colorResource(id = R.color.highlighted_text),
        backgroundColor = colorResource(id = R.color.highlighted_text)
    )
    val appColors = if (darkTheme) {
        darkAppColors
    } else {
        defaultAppColors
    }
    val calendarColors = if (darkTheme) {
        darkCalendarColors
    } else {
        defaultCalendarColors
    }
    // A null size class, as from CalendarThemeContent called without one, falls back to compact;
    // only Compact width maps to compactAppDimens, so a Medium window such as 700dp wide gets
    // expandedAppDimens.
    val dimens = if (wsc == null) {
        compactAppDimens
    } else when (wsc.widthSizeClass) {
        WindowWidthSizeClass.Compact -> compactAppDimens
        else -> expandedAppDimens
    }

    CompositionLocalProvider(
        LocalAppTypography provides appTypography,
        LocalCalendarTypography provides calendarTypography,
        LocalColors provides colors,
        localAppColors provides appColors,
        localCalendarColors provides calendarColors,
        LocalTextSelectionColors provides textSelectionColors,
        localAppDimens provides dimens
    ) {
        MaterialTheme(
            colors = colors
        ) {
            // Content is innermost, so it inherits both Material colors and BonUi settings for the
            // same dark flag. The selection colors are provided again inside BonUiTheme, whose
            // material3 theme would otherwise replace them with its own.
            BonUiTheme(darkTheme = darkTheme) {
                CompositionLocalProvider(LocalTextSelectionColors provides textSelectionColors) {
                    content()
                }
            }
        }
    }
}

/**
 * The theme for a screen's or a preview's content: CalendarTheme with the given size class.
 */
@Composable
fun CalendarThemeContent(
    darkTheme: Boolean = isSystemInDarkTheme(),
    windowSizeClass: WindowSizeClass? = null,
    content: @Composable () -> Unit
) {
    CalendarTheme(darkTheme, windowSizeClass, content)
}

/**
 * Every getter only reads the current composition local, so it must run during composition and
 * returns the local's default when no CalendarTheme encloses the caller.
 */
object CalendarTheme {
    val appColors: AppColors
        @Composable
        @ReadOnlyComposable
        get() = localAppColors.current

    val calendarColors: CalendarColors
        @Composable
        @ReadOnlyComposable
        get() = localCalendarColors.current

    val color: Colors
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current

    val appTypography: AppTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalAppTypography.current

    val calendarTypography: CalendarTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalCalendarTypography.current

    val appDimens: AppDimens
        @Composable
        @ReadOnlyComposable
        get() = localAppDimens.current
}

/** Text on dialogs and sheets. */
val Colors.bodyText: Color
    get() = onSurface

/**
 * Uses the surface slot, which the light set makes white and the dark set makes equal to
 * background.
 */
val Colors.dialogBackground: Color
    get() = surface

/**
 * Follows primary, which differs between the light and dark sets.
 */
val Colors.cursor: Color
    get() = primary
