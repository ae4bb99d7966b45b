/*
 * Passes a thickness, a color and a modifier on to material3's DividerKt.b inside a Compose
 * restart group, and offers a themed preview of that call. appDivider records which arguments
 * changed and skips its body when none did. A restart re-enters it through updateAppDivider with
 * the force bit set. appPreview runs the shared lambda1 from ComposableSingletons$AppDividerKt
 * inside CalendarThemeContent.
 */
package com.nhn.android.calendar.core.mobile.ui.component.common;

import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview;
import com.nhn.android.calendar.core.mobile.designsystem.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.Nullable;

public final class AppDividerKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void appDivider(final float f, final long j, @Nullable Modifier modifier, @Nullable Composer composer, final int i, final int i2) {
        Modifier modifier2;
        int i3;
        Composer inserting = composer.startRestartGroup(-568406963);
        // A defaulted slot is marked static with all its bits set (6 for f) and no call to
        // changed. Otherwise changed is asked only when the caller left the slot at zero, giving 4
        // for changed or 2 for same.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = (inserting.changed(f) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= inserting.changed(j) ? 32 : 16;
        }
        int i4 = i2 & 4;
        if (i4 != 0) {
            i3 |= 384;
        } else if ((i & 384) == 0) {
            i3 |= inserting.changed(modifier) ? 256 : 128;
        }
        // Mask 147 keeps bit 0 and the low bit of each slot. For example, i3 = 2|16|128 = 146
        // means nothing changed and nothing is forced, so the body can be skipped. A changed f (4)
        // clears bit 1 and makes the body run.
        if ((i3 & 147) == 146 && inserting.getSkipping()) {
            inserting.skipToGroupEnd();
            modifier2 = modifier;
        } else {
            // Modifier.Companion is used only when bit 4 of i2 is set.
            Modifier modifier3 = i4 != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-568406963, i3, -1, "com.nhn.android.calendar.core.mobile.ui.component.common.AppDivider (AppDivider.kt:16)");
            }
            // The shifts move each parameter's bits to its argument position in this call:
            // modifier from bits 7-9 down to 1-3, f from 1-3 up to 4-6, and j from 4-6 up to 7-9.
            DividerKt.b(modifier3, f, j, inserting, ((i3 << 3) & 896) | ((i3 << 3) & 112) | ((i3 >> 6) & 14), 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            modifier2 = modifier3;
        }
        Modifier modifier4 = modifier2;
        // The restart lambda is registered only when the composer returns a scope. It captures the
        // arguments and the caller's original flags.
        ScopeUpdateScope endRestartGroup = inserting.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit updateAppDivider;
                    updateAppDivider = AppDividerKt.updateAppDivider(f, j, modifier4, i, i2, (Composer) obj, ((Integer) obj2).intValue());
                    return updateAppDivider;
                }
            });
        }
    }

    /**
     * Restart entry point: i | 1 sets force bit 0, so (i3 & 147) can no longer equal 146 and the
     * body runs again.
     */
    private static final Unit updateAppDivider(float f, long j, Modifier modifier, int i, int i2, Composer composer, int i3) {
        appDivider(f, j, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    @CalendarDefaultPreview
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void appPreview(@Nullable Composer composer, final int i) {
        Composer inserting = composer.startRestartGroup(1915629240);
        // appPreview takes no parameters, so any non-zero i, such as the force bit, or a composer
        // that cannot skip runs the body.
        if ((i != 0) || !inserting.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1915629240, i, -1, "com.nhn.android.calendar.core.mobile.ui.component.common.AppPreview (AppDivider.kt:26)");
            }
            ThemeKt.CalendarThemeContent(false, null, ComposableSingletons$AppDividerKt.INSTANCE.getLambda1(), inserting, 384, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            inserting.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = inserting.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit updateAppPreview;
                    updateAppPreview = AppDividerKt.updateAppPreview(i, (Composer) obj, ((Integer) obj2).intValue());
                    return updateAppPreview;
                }
            });
        }
    }

    /**
     * Same restart pattern as updateAppDivider: the force bit makes the next call run the body.
     */
    private static final Unit updateAppPreview(int i, Composer composer, int i2) {
        appPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
