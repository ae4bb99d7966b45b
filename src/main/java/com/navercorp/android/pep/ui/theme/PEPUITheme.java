/*
 * Gives composable code the current CustomColorScheme through a singleton getter, which reads it
 * from $composer using the local key that ThemeKt supplies.
 */
package com.navercorp.android.pep.ui.theme;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ReadOnlyComposable;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.JvmName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class PEPUITheme {

    public static final int $stable = 0;

    @NotNull
    public static final PEPUITheme INSTANCE = new PEPUITheme();

    private PEPUITheme() {}

    @NotNull
    @JvmName(name = "getColorScheme")
    @ReadOnlyComposable
    @Composable
    public final CustomColorScheme getColorScheme(@Nullable Composer $composer, int $changed) {
        // The ComposerKt.p0 call before the read and the ComposerKt.o0 call after it sit behind
        // the same ComposerKt.c0() check, so they are made as a pair around the lookup.
        if (ComposerKt.c0()) {
            ComposerKt.p0(300621957, $changed, -1, "com.navercorp.android.pep.ui.theme.PEPUITheme.<get-colorScheme> (Theme.kt:79)");
        }
        CustomColorScheme c = $composer.c0(ThemeKt.getCustomLocalColorScheme());
        if (ComposerKt.c0()) {
            ComposerKt.o0();
        }
        return c;
    }
}
