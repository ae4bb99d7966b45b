/*
 * Draws two themed dividers for calendar detail screens and provides two previews of them.
 * LayerDivider and LineDivider each take a thickness from Dimens and a color from CalendarTheme's
 * calendar colors and hand both to AppDividerKt.appDivider. The previews wrap
 * ComposableSingletons$DividersKt content in ThemeKt.CalendarThemeContent. All four composables
 * share one shape: open with composer.X under a fixed key, then either take the composer1.B()
 * branch or draw. Each then fetches composer1.Z() and, if the result is non-null, registers a
 * lambda that routes to a private helper, which calls the same composable again.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview;
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme;
import com.nhn.android.calendar.core.mobile.designsystem.theme.ThemeKt;
import com.nhn.android.calendar.core.mobile.ui.component.common.AppDividerKt;
import com.nhn.android.calendar.designsystem.dimen.Dimens;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

public final class DividersKt {
    @Composable
    @ComposableTarget(applier="androidx.compose.ui.UiComposable")
    public static final void LayerDivider(@Nullable Composer composer, int changed) {
        Composer composer1 = composer.X(423623827);
        // The B() branch is taken only when changed is exactly 0 and composer1.m() is true; any
        // nonzero changed value, such as 1, always draws.
        if(changed == 0 && composer1.m()) {
            composer1.B();
        }
        else {
            // ComposerKt.p0 here and ComposerKt.o0 after drawing run under separate
            // ComposerKt.c0() checks, and p0 receives the same key that was passed to composer.X.
            if(ComposerKt.c0()) {
                ComposerKt.p0(423623827, changed, -1, "com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.LayerDivider (Dividers.kt:12)");
            }
            float thickness = Dimens.INSTANCE.getLayerDividerThickness();
            // LayerDivider passes null where LineDivider passes a padding modifier, and it uses
            // the layer thickness and the layer color.
            AppDividerKt.appDivider(thickness, CalendarTheme.INSTANCE.getCalendarColors(composer1, CalendarTheme.$stable).getLayerDividerColor(), null, composer1, 0, 4);
            if(ComposerKt.c0()) {
                ComposerKt.o0();
            }
        }
        // This runs after both branches, so a non-null scope from Z() gets the callback even when
        // drawing was bypassed.
        ScopeUpdateScope scope = composer1.Z();
        if(scope != null) {
            scope.a((composer2, changed2) -> DividersKt.layerDividerRecompose(changed, composer2, (int) changed2));
        }
    }

    @CalendarDefaultPreview
    @Composable
    @ComposableTarget(applier="androidx.compose.ui.UiComposable")
    public static final void LayerDividerPreview(@Nullable Composer composer, int changed) {
        Composer composer1 = composer.X(-888733801);
        if(changed == 0 && composer1.m()) {
            composer1.B();
        }
        else {
            if(ComposerKt.c0()) {
                ComposerKt.p0(-888733801, changed, -1, "com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.LayerDividerPreview (Dividers.kt:30)");
            }
            // The preview fixes CalendarThemeContent's first argument to false and supplies
            // getDividersPreviewOne() as content; LineDividerPreview does the same with
            // getDividersPreviewTwo().
            ThemeKt.CalendarThemeContent(false, null, ComposableSingletons$DividersKt.INSTANCE.getDividersPreviewOne(), composer1, 384, 3);
            if(ComposerKt.c0()) {
                ComposerKt.o0();
            }
        }
        ScopeUpdateScope scope = composer1.Z();
        if(scope != null) {
            scope.a((composer2, changed2) -> DividersKt.layerDividerPreviewRecompose(changed, composer2, (int) changed2));
        }
    }

    @Composable
    @ComposableTarget(applier="androidx.compose.ui.UiComposable")
    public static final void LineDivider(@Nullable Composer composer, int changed) {
        Composer composer1 = composer.X(-425216686);
        if(changed == 0 && composer1.m()) {
            composer1.B();
        }
        else {
            if(ComposerKt.c0()) {
                ComposerKt.p0(-425216686, changed, -1, "com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.LineDivider (Dividers.kt:20)");
            }
            Dimens dimens = Dimens.INSTANCE;
            float thickness = dimens.getLineDividerThickness();
            // The modifier built by PaddingKt.m from Modifier.M takes 0.0f and the layer divider
            // thickness from Dimens. The divider itself uses the line thickness and the line
            // color.
            AppDividerKt.appDivider(thickness, CalendarTheme.INSTANCE.getCalendarColors(composer1, CalendarTheme.$stable).getLineDividerColor(), PaddingKt.m(Modifier.M, 0.0f, dimens.getLayerDividerThickness(), 1, null), composer1, 0, 0);
            if(ComposerKt.c0()) {
                ComposerKt.o0();
            }
        }
        ScopeUpdateScope scope = composer1.Z();
        if(scope != null) {
            scope.a((composer2, changed2) -> DividersKt.lineDividerRecompose(changed, composer2, (int) changed2));
        }
    }

    @CalendarDefaultPreview
    @Composable
    @ComposableTarget(applier="androidx.compose.ui.UiComposable")
    public static final void LineDividerPreview(@Nullable Composer composer, int changed) {
        Composer composer1 = composer.X(-989806088);
        if(changed == 0 && composer1.m()) {
            composer1.B();
        }
        else {
            if(ComposerKt.c0()) {
                ComposerKt.p0(-989806088, changed, -1, "com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.LineDividerPreview (Dividers.kt:38)");
            }
            ThemeKt.CalendarThemeContent(false, null, ComposableSingletons$DividersKt.INSTANCE.getDividersPreviewTwo(), composer1, 384, 3);
            if(ComposerKt.c0()) {
                ComposerKt.o0();
            }
        }
        ScopeUpdateScope scope = composer1.Z();
        if(scope != null) {
            scope.a((composer2, changed2) -> DividersKt.lineDividerPreviewRecompose(changed, composer2, (int) changed2));
        }
    }

    /**
     * Each helper ignores changed2 and re-invokes its composable with the captured changed ORed
     * with 1 and passed through RecomposeScopeImplKt.b. For example, changed 0 becomes 1 and
     * changed 4 becomes 5 before that call.
     */
    private static final Unit layerDividerPreviewRecompose(int changed, Composer composer, int changed2) {
        DividersKt.LayerDividerPreview(composer, RecomposeScopeImplKt.b(changed | 1));
        return Unit.a;
    }

    private static final Unit layerDividerRecompose(int changed, Composer composer, int changed2) {
        DividersKt.LayerDivider(composer, RecomposeScopeImplKt.b(changed | 1));
        return Unit.a;
    }

    private static final Unit lineDividerPreviewRecompose(int changed, Composer composer, int changed2) {
        DividersKt.LineDividerPreview(composer, RecomposeScopeImplKt.b(changed | 1));
        return Unit.a;
    }

    private static final Unit lineDividerRecompose(int changed, Composer composer, int changed2) {
        DividersKt.LineDivider(composer, RecomposeScopeImplKt.b(changed | 1));
        return Unit.a;
    }
}
