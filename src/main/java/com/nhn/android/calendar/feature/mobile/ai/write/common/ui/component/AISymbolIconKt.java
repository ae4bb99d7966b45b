/*
 * Draws the AI symbol icon from CalendarIcons in a composable that takes an optional modifier. A
 * change mask built from changed and defaultFlags decides whether the drawing step runs.
 * Afterwards a restart lambda is registered that calls the same function again through
 * recomposeAiSymbolIcon with the same arguments.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.common.ui.component;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarIcons;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

public final class AISymbolIconKt {

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void AISymbolIcon(@Nullable Modifier modifier, @Nullable Composer composer, final int changed, final int defaultFlags) {
        int $dirty;
        Modifier modifier2;
        composer = composer.X(1101912838);
        // Bit 0 of defaultFlags marks the modifier as omitted; in that case bits 1 and 2 of $dirty
        // are set and the modifier is later replaced by Modifier.M.
        int $default = defaultFlags & 1;
        if ($default != 0) {
            $dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            $dirty = changed | (composer.J(modifier2) ? 4 : 2);
        } else {
            modifier2 = modifier;
            $dirty = changed;
        }
        // The body is skipped only when the low two bits of $dirty equal 2 and composer.m()
        // returns true. For example, changed 0 with the default flag gives 6 & 3 = 2, while
        // composer.J returning true gives 4 & 3 = 0, which always draws.
        if (($dirty & 3) != 2 || !composer.m()) {
            if ($default != 0) {
                modifier2 = Modifier.M;
            }
            if (ComposerKt.c0()) {
                ComposerKt.p0(1101912838, $dirty, -1, "com.nhn.android.calendar.feature.mobile.ai.write.common.ui.component.AISymbolIcon (AISymbolIcon.kt:13)");
            }
            IconKt.c(PainterResources_androidKt.c(CalendarIcons.INSTANCE.getAiSymbol(), composer, 0), null, SizeKt.w(PaddingKt.o(modifier2, 0.0f, 0.0f, Dp.h(8), 0.0f, 11, null), Dp.h(24)), Color.b.u(), composer, 3120, 0);
            if (ComposerKt.c0()) {
                ComposerKt.o0();
            }
        } else {
            composer.B();
            modifier2 = modifier;
        }
        ScopeUpdateScope scopeUpdateScope = composer.Z();
        if (scopeUpdateScope != null) {
            final Modifier modifier3 = modifier2;
            // The lambda passes defaultFlags unchanged, so an omitted modifier is substituted
            // again on the repeat call.
            scopeUpdateScope.a((innerComposer, innerChanged) -> recomposeAiSymbolIcon(modifier3, changed, defaultFlags, innerComposer, (int) innerChanged));
        }
    }

    private static final Unit recomposeAiSymbolIcon(Modifier modifier, int $changed, int $default, Composer composer, int i) {
        AISymbolIcon(modifier, composer, RecomposeScopeImplKt.b($changed | 1), $default);
        return Unit.a;
    }
}
