/*
 * Singleton accessor for in-app browser theme colors: getAppColors, called from composable code
 * with the caller's Composer and changed flags, returns the InAppBrowserColors read through the
 * local that ColorKt.getLocalInAppBrowserColors() exposes, and stores no colors itself.
 */
package com.naver.common.sdk.mobile.uns.inappbrowser.resource;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.JvmName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class InAppBrowserTheme {
    public static final int $stable = 0;

    @NotNull
    public static final InAppBrowserTheme INSTANCE = new InAppBrowserTheme();

    private InAppBrowserTheme() {
    }

    @Composable
    @JvmName(name = "getAppColors")
    @NotNull
    public final InAppBrowserColors getAppColors(@Nullable Composer composer, int changed) {
        composer.m0(2101018907);
        // The two ComposerKt.c0() checks guard a matched pair, p0 before the read and o0 after it,
        // so keep both guards identical.
        if (ComposerKt.c0()) {
            ComposerKt.p0(2101018907, changed, -1, "com.naver.common.sdk.mobile.uns.inappbrowser.resource.InAppBrowserTheme.<get-appColors> (InAppBrowserTheme.kt:31)");
        }
        InAppBrowserColors inAppBrowserColors = composer.c0(ColorKt.getLocalInAppBrowserColors());
        if (ComposerKt.c0()) {
            ComposerKt.o0();
        }
        composer.B0();
        return inAppBrowserColors;
    }
}
