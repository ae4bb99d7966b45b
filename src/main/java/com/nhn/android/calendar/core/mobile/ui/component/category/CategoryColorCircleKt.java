/*
 * Draws a category color as a spacer: colorOfCategory turns the id into a packed color long.
 * Outlined chooses between a border of Dimens borderWidth and a solid background, both using the
 * shape from RoundedCornerShapeKt.k and attached to the caller's modifier. The changed and
 * defaultFlags ints decide which parameters are rechecked and which fall back to defaults
 * (Modifier.M, false). The scope lambda re-runs the function with the resolved values.
 */
package com.nhn.android.calendar.core.mobile.ui.component.category;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import com.nhn.android.calendar.core.mobile.designsystem.theme.ColorPaletteKt;
import com.nhn.android.calendar.designsystem.dimen.Dimens;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

public final class CategoryColorCircleKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void CategoryColorCircle(int categoryColorId, @Nullable Modifier modifier, boolean outlined,
            @Nullable Composer composer, int changed, int defaultFlags) {
        Composer current = composer.X(-981835334);
        // Collect the changed flags of each parameter
        int dirty = changed;
        // Bit 0 of defaultFlags marks categoryColorId as not supplied, which fills its bit group
        // (mask 6). Otherwise, unless the caller already set those bits, current.Q chooses 4 or 2.
        if ((defaultFlags & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            dirty |= current.Q(categoryColorId) ? 4 : 2;
        }
        // Same pattern shifted three bits per parameter: modifier uses mask 48 (32 or 16) with
        // default bit 1, and outlined uses mask 384 (256 or 128) with default bit 2.
        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= current.J(modifier) ? 32 : 16;
        }
        if ((defaultFlags & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= current.M(outlined) ? 256 : 128;
        }
        // 147 keeps bit 0 plus the low bit of each group (2, 16, 128), and drawing is skipped only
        // when exactly 146 remains and current.m() is true. Example: changed = 0 with Q giving 4,
        // J giving 16 and M giving 128 yields dirty 148. Then 148 & 147 = 144, so the circle is
        // drawn.
        if ((dirty & 147) != 146 || !current.m()) {
            // Defaults are substituted only in the running branch; a skipped call leaves the
            // arguments as passed.
            if ((defaultFlags & 2) != 0) {
                modifier = Modifier.M;
            }
            if ((defaultFlags & 4) != 0) {
                outlined = false;
            }
            if (ComposerKt.c0()) {
                ComposerKt.p0(-981835334, dirty, -1, "com.nhn.android.calendar.core.mobile.ui.component.category.CategoryColorCircle (CategoryColorCircle.kt:16)");
            }
            long colorOfCategory = ColorPaletteKt.colorOfCategory(categoryColorId);
            // Only one of the two color modifiers is built, never both, and the caller's modifier
            // comes first with the color modifier attached through T1.
            SpacerKt.a(modifier.T1(outlined ? BorderKt.g(Modifier.M, Dimens.INSTANCE.getBorderWidth(), colorOfCategory, RoundedCornerShapeKt.k()) : BackgroundKt.c(Modifier.M, colorOfCategory, RoundedCornerShapeKt.k())), current, 0);
            if (ComposerKt.c0()) {
                ComposerKt.o0();
            }
        } else {
            current.B();
        }
        // Copied into locals that are never reassigned so the recompose lambda can capture the
        // values resolved in this pass.
        Modifier finalModifier = modifier;
        boolean finalOutlined = outlined;
        ScopeUpdateScope scope = current.Z();
        if (scope != null) {
            scope.a((composer2, changedValue) -> {
                return recomposeCategoryColorCircle(categoryColorId, finalModifier, finalOutlined, changed, defaultFlags, composer2, (int) changedValue);
            });
        }
    }

    /**
     * defaultFlags is forwarded unchanged, so a parameter defaulted on the first call is reset
     * again inside the body on each re-run.
     */
    private static final Unit recomposeCategoryColorCircle(int categoryColorId, Modifier modifier, boolean outlined,
            int changed, int defaultFlags, Composer composer, int scopeChanged) {
        CategoryColorCircle(categoryColorId, modifier, outlined, composer, RecomposeScopeImplKt.b(changed | 1), defaultFlags);
        return Unit.a;
    }
}
