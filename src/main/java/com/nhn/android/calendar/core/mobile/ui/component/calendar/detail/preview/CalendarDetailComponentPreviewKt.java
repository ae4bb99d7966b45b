/*
 * Renders a preview by handing CalendarTheme the shared lambda from getLayerColumnLambda. It then
 * registers recomposePreview with the scope returned by Z, so later runs come back through the
 * same function with the original changed value and bit 0 set.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.preview;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.tooling.preview.Preview;

import com.nhn.android.calendar.core.mobile.designsystem.theme.ThemeKt;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

public final class CalendarDetailComponentPreviewKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Preview
    public static final void CalendarDetailComponentPreview(@Nullable Composer composer, int changed) {
        Composer current = composer.X(-359324281);
        // The body runs whenever changed is nonzero; with changed == 0 it runs only if current.m()
        // is false, and otherwise B is called instead.
        if (changed != 0 || !current.m()) {
            if (ComposerKt.c0()) {
                ComposerKt.p0(-359324281, changed, -1, "com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.preview.CalendarDetailComponentPreview (CalendarDetailComponentPreview.kt:30)");
            }
            ThemeKt.CalendarTheme(false, null, ComposableSingletons$CalendarDetailComponentPreviewKt.INSTANCE.getLayerColumnLambda(), current, 384, 3);
            if (ComposerKt.c0()) {
                ComposerKt.o0();
            }
        } else {
            current.B();
        }
        ScopeUpdateScope scope = current.Z();
        if (scope != null) {
            // The lambda captures only the original changed value, and each re-run receives its
            // composer from the scope.
            scope.a((composer2, changedValue) -> {
                return recomposePreview(changed, composer2, (int) changedValue);
            });
        }
    }

    /**
     * Ignores the scope's int and re-enters the preview with changed | 1 passed through
     * RecomposeScopeImplKt.b, returning Unit to fit the Function2 shape.
     */
    private static final Unit recomposePreview(int changed, Composer composer, int scopeChanged) {
        CalendarDetailComponentPreview(composer, RecomposeScopeImplKt.b(changed | 1));
        return Unit.a;
    }
}
