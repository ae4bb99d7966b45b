/*
 * Supplies the BonUi color scheme and typography to a Compose subtree through two composition
 * locals and lets descendants read them back. The BonUiTheme function picks a light or dark scheme
 * and provides both values. The BonUiTheme object reads whichever values the nearest such call
 * provided, or the defaults when there is none.
 */
package com.naver.bonui.foundation.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember

import com.naver.bonui.foundation.compose.auto.scheme.BonUiColorScheme
import com.naver.bonui.foundation.compose.auto.scheme.darkColorScheme
import com.naver.bonui.foundation.compose.auto.scheme.lightColorScheme
import com.naver.bonui.foundation.compose.scheme.BonUiTypography
import com.naver.bonui.foundation.compose.scheme.defaultTypography

/**
 * Built once when the file is loaded. These are what LocalColors and LocalTypos return to a reader
 * with no BonUiTheme call above it.
 */
private val LocalColorsDefault = lightColorScheme()
private val LocalTyposDefault = defaultTypography()

val LocalColors: ProvidableCompositionLocal<BonUiColorScheme> = compositionLocalOf { LocalColorsDefault }
val LocalTypos: ProvidableCompositionLocal<BonUiTypography> = compositionLocalOf { LocalTyposDefault }

@Composable
fun BonUiTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Keyed on darkTheme, so a later change of darkTheme recomputes the scheme.
    val colors = remember(darkTheme) { if (darkTheme) darkColorScheme() else lightColorScheme() }
    // Has no key, so the typography is built once for this call site and kept across
    // recompositions.
    val typos = remember { defaultTypography() }
    CompositionLocalProvider(
        LocalColors provides colors,
        LocalTypos provides typos
    ) {
        // MaterialTheme is handed the scheme already current from any enclosing MaterialTheme, so
        // Material components do not read the BonUi colors provided above.
        MaterialTheme(
            colorScheme = MaterialTheme.colorScheme,
            content = content
        )
    }
}

/**
 * The scheme and text styles that the nearest BonUiTheme provides.
 */
object BonUiTheme {
    val colorScheme: BonUiColorScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current

    val typoScheme: BonUiTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalTypos.current
}
