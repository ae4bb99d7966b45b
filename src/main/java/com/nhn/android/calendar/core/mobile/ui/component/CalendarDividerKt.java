/*
 * Composable that draws a filled bar in the given color and thickness. It first builds a dirty
 * mask with a pair of bits for each parameter. If that mask and the composer allow, drawing is
 * skipped. Otherwise the defaults are applied and a single Box with the modified size and
 * background is emitted. Either way, a restart lambda is then registered that calls
 * CalendarDivider again with the same arguments.
 */
package com.nhn.android.calendar.core.mobile.ui.component;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

public final class CalendarDividerKt {

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void CalendarDivider(long color, @Nullable Modifier modifier, float thickness, @Nullable Composer composer,
                                             int changed, int defaultBits) {
        Composer composer2 = composer.X(-1504723128);
        int dirty;
        // Color's bits are values 2 and 4: 6 when bit 0 of defaultBits is set, otherwise 4 or 2
        // depending on composer2.J, unless the caller already filled them in changed.
        if ((defaultBits & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (composer2.J(Long.valueOf(color)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Bit 1 of defaultBits selects the default modifier and bit 2 the default thickness; their
        // dirty bits sit at 16/32 and 128/256.
        int useDefaultModifier = defaultBits & 2;
        if (useDefaultModifier != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer2.J(modifier) ? 32 : 16;
        }
        int useDefaultThickness = defaultBits & 4;
        if (useDefaultThickness != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer2.O(thickness) ? 256 : 128;
        }
        // Mask 147 covers bit 0 and the low bit of each pair (2, 16, 128). Example: if every J/O
        // check returned false, dirty is 2|16|128 = 146 and skipping is considered. A color check
        // returning true yields 4, giving 144, so the divider is drawn again. Defaulted parameters
        // set 6, 48 and 384, which include the low bits, so they never block skipping.
        if ((dirty & 147) == 146 && composer2.m()) {
            composer2.B();
        } else {
            // Defaults are filled in only on the drawing path, so a skipped call leaves modifier
            // and thickness as passed.
            if (useDefaultModifier != 0) {
                modifier = Modifier.M;
            }
            if (useDefaultThickness != 0) {
                thickness = Dp.h(1);
            }
            if (ComposerKt.c0()) {
                ComposerKt.p0(-1504723128, dirty, -1, "com.nhn.android.calendar.core.mobile.ui.component.CalendarDivider (CalendarDivider.kt:17)");
            }
            BoxKt.a(BackgroundKt.d(SizeKt.i(SizeKt.h(modifier, 0.0f, 1, null), thickness), color, null, 2, null), composer2, 0);
            if (ComposerKt.c0()) {
                ComposerKt.o0();
            }
        }
        // The lambda below needs effectively final captures, and modifier and thickness may have
        // been reassigned above.
        Modifier finalModifier = modifier;
        float finalThickness = thickness;
        ScopeUpdateScope endRestartGroup = composer2.Z();
        if (endRestartGroup != null) {
            endRestartGroup.a((updatedComposer, force) ->
                    recomposeCalendarDivider(color, finalModifier, finalThickness, changed, defaultBits, updatedComposer, (int) force));
        }
    }

    private static final Unit recomposeCalendarDivider(long color, Modifier modifier, float thickness, int changed, int defaultBits,
                                                       Composer composer, int force) {
        // changed gains bit 0 before going through RecomposeScopeImplKt.b; a set bit 0 reaching
        // dirty rules out the skip test in CalendarDivider.
        CalendarDivider(color, modifier, thickness, composer, RecomposeScopeImplKt.b(changed | 1), defaultBits);
        return Unit.a;
    }
}
