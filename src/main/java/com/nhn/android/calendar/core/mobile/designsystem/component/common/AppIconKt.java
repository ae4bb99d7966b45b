/*
 * Draws a drawable resource as a tinted icon: AppIcon turns resId into a Painter with
 * painterResource and passes it, with the modifier, tint and description, to the Material 3 Icon.
 * Before drawing, it builds a dirty bit set with two bits per parameter, taken from the caller's
 * changed flags, the defaults mask and the composer's comparisons. It skips the body when every
 * parameter reads as unchanged. After the group ends, it registers a restart lambda that calls
 * recomposeAppIcon, which calls AppIcon again with the same arguments and defaults mask.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.common;

import androidx.annotation.DrawableRes;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

public final class AppIconKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void AppIcon(@DrawableRes int resId, @Nullable Modifier modifier, long tint,
            @Nullable String contentDescription, @Nullable Composer composer, int changed, int defaults) {
        // Bit flags recording which parameters changed since the last composition
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(665817486);
        // Bit 1 of defaults marks resId as defaulted. Otherwise, unless the caller already filled
        // its bits (mask 6), the composer's comparison stores 4 when resId changed and 2 when it
        // did not.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(resId) ? 4 : 2) | changed;
        }
        // Defaults bits 2, 4 and 8 mark modifier, tint and contentDescription in turn. A defaulted
        // parameter gets both of its bits set, and one of those is the "unchanged" bit the skip
        // test looks for.
        int useDefaultModifier = defaults & 2;
        Modifier actualModifier;
        if (useDefaultModifier != 0) {
            dirty |= 0x30;
            actualModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            actualModifier = modifier;
            dirty |= restartComposer.J(modifier) ? 32 : 16;
        } else {
            actualModifier = modifier;
        }
        int useDefaultTint = defaults & 4;
        if (useDefaultTint != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(tint) ? 256 : 128;
        }
        int useDefaultDescription = defaults & 8;
        String actualDescription;
        if (useDefaultDescription != 0) {
            dirty |= 0xc00;
            actualDescription = contentDescription;
        } else if ((changed & 0xc00) == 0) {
            actualDescription = contentDescription;
            dirty |= restartComposer.J(contentDescription) ? 2048 : 1024;
        } else {
            actualDescription = contentDescription;
        }
        // 0x493 covers bit 0 plus the low bit of each parameter pair, and 1170 is 2 + 16 + 128 +
        // 1024, so the test passes only when bit 0 is clear and each parameter reads as unchanged
        // or defaulted. Example: resId 2, modifier defaulted 0x30, tint changed 256 and
        // description 1024 give dirty 0x532; masked, that is 0x412, not 1170, so the icon is
        // drawn.
        if ((dirty & 0x493) == 1170 && restartComposer.m()) {
            restartComposer.B();
        } else {
            // Apply default values for parameters that were not supplied
            if (useDefaultModifier != 0) {
                actualModifier = Modifier.Companion;
            }
            if (useDefaultTint != 0) {
                tint = Color.Companion.u();
            }
            if (useDefaultDescription != 0) {
                actualDescription = null;
            }
            if (ComposerKt.c0()) {
                ComposerKt.traceEventStart(665817486, dirty, -1,
                        "com.nhn.android.calendar.core.mobile.designsystem.component.common.AppIcon (AppIcon.kt:15)");
            }
            // Only resId's bits (mask 0xe) go to painterResource.
            Painter painter = PainterResources_androidKt.painterResource(resId, restartComposer, dirty & 0xe);
            // Icon takes painter, contentDescription, modifier and tint in that order, so the bit
            // groups are moved. Description bits 0xc00 shift right by 6 to 0x30, modifier bits
            // 0x30 shift left by 3 to 0x180, and tint bits 0x180 shift left by 3 to 0xc00. The
            // painter's slot is left 0.
            int shifted = dirty << 3;
            IconKt.Icon(painter, actualDescription, actualModifier, tint, restartComposer,
                    dirty >> 6 & 0x70 | shifted & 0x380 | shifted & 0x1c00, 0);
            if (ComposerKt.c0()) {
                ComposerKt.o0();
            }
        }
        // The lambda captures the values after defaults were applied, but it still passes the
        // original changed flags and defaults mask, so a restart resolves defaults the same way.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Modifier finalModifier = actualModifier;
            long finalTint = tint;
            String finalDescription = actualDescription;
            scope.updateScope((innerComposer, force) -> recomposeAppIcon(resId, finalModifier, finalTint,
                    finalDescription, changed, defaults, innerComposer, (int) force));
        }
    }

    /**
     * ORs bit 0 into changed before updateChangedFlags. Bit 0 lies inside the 0x493 mask, so while
     * it stays set the skip test in AppIcon cannot pass and the icon is drawn again.
     */
    private static final Unit recomposeAppIcon(int resId, Modifier modifier, long tint, String contentDescription,
            int changed, int defaults, Composer composer, int force) {
        AppIcon(resId, modifier, tint, contentDescription, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
