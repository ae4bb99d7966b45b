package com.nhn.android.calendar.feature.mobile.todo.write.ui.component;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.tooling.preview.Preview;
import androidx.compose.ui.unit.Dp;

import com.nhn.android.calendar.core.compose.common.extension.ClickableExtensionsKt;
import com.nhn.android.calendar.core.mobile.ui.component.category.CategoryColorCircleKt;
import com.nhn.android.calendar.core.mobile.ui.component.schedule.ScheduleComponentRowKt;
import com.nhn.android.calendar.core.model.category.CategoryColorType;
import com.nhn.android.calendar.feature.mobile.todo.write.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.Nullable;

public final class TodoDetailCategoryColorKt {

    /**
     * After the three real parameters come two masks. In $default, bit 1 stands for colorId, 2 for
     * modifier and 4 for onClick when the caller omitted them. $changed carries the caller's
     * per-parameter fields in bits 6, 48 and 384.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void TodoDetailCategoryColor(final int colorId, @Nullable Modifier modifier, @Nullable Function0<Unit> onClick, @Nullable Composer $composer, final int $changed, final int $default) {
        int $dirty = $changed;
        Composer $composer2 = $composer.X(961182384);
        // Compute the dirty flags for each parameter, treating defaulted ones as static
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            // With this slot's field empty in $changed, 4 is OR-ed in when Q(colorId) returns true
            // and 2 otherwise.
            $dirty = ($composer2.Q(colorId) ? 4 : 2) | $changed;
        }
        int i4 = $default & 2;
        Modifier modifier2;
        if (i4 != 0) {
            // An omitted argument fills the whole field (48 here, 384 for onClick), and that field
            // masks to the low value 16 (or 128) in the check below. Otherwise J and p0 choose
            // 32/16 and 256/128 the same way Q does.
            $dirty |= 48;
            modifier2 = modifier;
        } else if (($changed & 48) == 0) {
            modifier2 = modifier;
            $dirty |= $composer2.J(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        int i5 = $default & 4;
        Function0<Unit> function0;
        if (i5 != 0) {
            $dirty |= 384;
            function0 = onClick;
        } else if (($changed & 384) == 0) {
            function0 = onClick;
            $dirty |= $composer2.p0(onClick) ? 256 : 128;
        } else {
            function0 = onClick;
        }
        // Mask 147 keeps bit 0 plus bits 2, 16 and 128, and 146 requires those three bits set with
        // bit 0 clear. Example: with $changed 0 and Q, J and p0 all false, $dirty is 2|16|128 =
        // 146, so B() runs if m() is true. If Q is true instead, $dirty is 4|16|128, which masks
        // to 144 and forces the full body.
        if (($dirty & 147) == 146 && $composer2.m()) {
            $composer2.B();
        } else {
            // Defaults are substituted only in this branch, so on the B() path modifier2 and
            // function0 keep the raw arguments. The re-entry call resolves them again because it
            // passes $default unchanged.
            if (i4 != 0) {
                modifier2 = Modifier.Companion;
            }
            if (i5 != 0) {
                // Remembered no-op click handler used when none is given
                $composer2.K(-1529272302);
                // The lambda is created only when n0() returns Composer.Companion.getEmpty();
                // otherwise the object n0() returned is used as the handler.
                Object it$iv = $composer2.n0();
                if (it$iv == Composer.Companion.getEmpty()) {
                    it$iv = (Function0<Unit>) () -> TodoDetailCategoryColor$lambda$0();
                    $composer2.e0(it$iv);
                }
                function0 = (Function0<Unit>) it$iv;
                $composer2.G();
            }
            if (ComposerKt.c0()) {
                ComposerKt.p0(961182384, $dirty, -1, "com.nhn.android.calendar.feature.mobile.todo.write.ui.component.TodoDetailCategoryColor (TodoDetailCategoryColor.kt:30)");
            }
            $composer2.K(-1529252651);
            // The color circle is only shown for a valid color id
            ComposableLambda leadingIconAction;
            // A colorId of 0 leaves leadingIconAction null, and ScheduleComponentRow receives that
            // null as its leading argument; the invalid preview takes this path.
            if (colorId != 0) {
                final Modifier circleModifier = Modifier.Companion;
                leadingIconAction = ComposableLambdaKt.e(-1306244493, true, new Function2<Composer, Integer, Unit>() {
                    @Composable
                    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
                    public final void invoke(@Nullable Composer composer, int i6) {
                        // Same guard as the outer function, applied to this lambda's own mask:
                        // when (i6 & 3) is 2 and m() is true, it returns after B() without drawing
                        // the circle.
                        if ((i6 & 3) == 2 && composer.m()) {
                            composer.B();
                            return;
                        }
                        if (ComposerKt.c0()) {
                            ComposerKt.p0(-1306244493, i6, -1, "com.nhn.android.calendar.feature.mobile.todo.write.ui.component.TodoDetailCategoryColor.<anonymous> (TodoDetailCategoryColor.kt:49)");
                        }
                        // The circle's modifier starts from Modifier.Companion, not from the
                        // caller's modifier, so sizing passed to the row never reaches the circle.
                        CategoryColorCircleKt.CategoryColorCircle(colorId, SizeKt.w(PaddingKt.o(circleModifier, 0.0f, Dp.h(7.5f), 0.0f, Dp.h(6.5f), 5, null), Dp.h(12)), false, composer, 0, 4);
                        if (ComposerKt.c0()) {
                            ComposerKt.o0();
                        }
                    }

                    @Override
                    public Unit invoke(Composer composer, Integer num) {
                        invoke(composer, num.intValue());
                        return Unit.INSTANCE;
                    }
                }, $composer2, 54);
            } else {
                leadingIconAction = null;
            }
            $composer2.G();
            // clickable receives modifier2 directly, and the PaddingKt.l and SizeKt.h calls wrap
            // its result to form modifier3.
            Modifier $this$TodoDetailCategoryColor_u24lambda_u240 = ClickableExtensionsKt.clickable(modifier2, false, null, null, function0, 7, null);
            float verticalPadding = PrimitiveResources_androidKt.b(R.dimen.todo_detail_item_padding_vertical, $composer2, 0);
            Modifier modifier3 = SizeKt.h(PaddingKt.l($this$TodoDetailCategoryColor_u24lambda_u240, PrimitiveResources_androidKt.b(R.dimen.todo_common_horizontal_margin, $composer2, 0), verticalPadding), 0.0f, 1, null);
            ComposableSingletons$TodoDetailCategoryColorKt composableSingletons$TodoDetailCategoryColorKt = ComposableSingletons$TodoDetailCategoryColorKt.INSTANCE;
            // Only modifier3 and leadingIconAction depend on the inputs; the first two arguments
            // are read from the singleton holder.
            ScheduleComponentRowKt.ScheduleComponentRow(composableSingletons$TodoDetailCategoryColorKt.getLambda$1722131877$feature_todo_write_release(), composableSingletons$TodoDetailCategoryColorKt.getLambda$807640214$feature_todo_write_release(), modifier3, (Function2) leadingIconAction, true, $composer2, 24630, 0);
            if (ComposerKt.c0()) {
                ComposerKt.o0();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer2.Z();
        if (endRestartGroup != null) {
            // These are copied into finals because the re-entry lambda captures them, together
            // with the original colorId, $changed and $default.
            final Modifier finalModifier = modifier2;
            final Function0<Unit> finalOnClick = function0;
            endRestartGroup.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit TodoDetailCategoryColor$lambda$1;
                    TodoDetailCategoryColor$lambda$1 = TodoDetailCategoryColorKt.TodoDetailCategoryColor$lambda$1(colorId, finalModifier, finalOnClick, $changed, $default, (Composer) obj, ((Integer) obj2).intValue());
                    return TodoDetailCategoryColor$lambda$1;
                }
            });
        }
    }

    /**
     * Body of the default click handler; it only returns Unit.INSTANCE.
     */
    private static final Unit TodoDetailCategoryColor$lambda$0() {
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Preview.Container({@Preview(locale = "ko", showBackground = true), @Preview(locale = "ko", showBackground = true, uiMode = 32)})
    private static final void TodoDetailCategoryColorInvalidPreview(Composer $composer, final int $changed) {
        Composer $composer2 = $composer.X(-1954763487);
        // The preview is drawn when $changed is non-zero or m() returns false; otherwise only B()
        // is called.
        if ($changed != 0 || !$composer2.m()) {
            if (ComposerKt.c0()) {
                ComposerKt.p0(-1954763487, $changed, -1, "com.nhn.android.calendar.feature.mobile.todo.write.ui.component.TodoDetailCategoryColorInvalidPreview (TodoDetailCategoryColor.kt:78)");
            }
            // $changed 6 fills colorId's whole field, so Q is never called, and $default 6 makes
            // modifier and onClick take their defaults. This gives $dirty 6|48|384 = 438, which
            // masks with 147 to 146.
            TodoDetailCategoryColor(0, null, null, $composer2, 6, 6);
            if (ComposerKt.c0()) {
                ComposerKt.o0();
            }
        } else {
            $composer2.B();
        }
        ScopeUpdateScope endRestartGroup = $composer2.Z();
        if (endRestartGroup != null) {
            endRestartGroup.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit TodoDetailCategoryColorInvalidPreview$lambda$5;
                    TodoDetailCategoryColorInvalidPreview$lambda$5 = TodoDetailCategoryColorKt.TodoDetailCategoryColorInvalidPreview$lambda$5($changed, (Composer) obj, ((Integer) obj2).intValue());
                    return TodoDetailCategoryColorInvalidPreview$lambda$5;
                }
            });
        }
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Preview.Container({@Preview(locale = "ko", showBackground = true), @Preview(locale = "ko", showBackground = true, uiMode = 32)})
    private static final void TodoDetailCategoryColorPreview(Composer $composer, final int $changed) {
        Composer $composer2 = $composer.X(-1257677096);
        if ($changed != 0 || !$composer2.m()) {
            if (ComposerKt.c0()) {
                ComposerKt.p0(-1257677096, $changed, -1, "com.nhn.android.calendar.feature.mobile.todo.write.ui.component.TodoDetailCategoryColorPreview (TodoDetailCategoryColor.kt:69)");
            }
            // Passes $changed 0, so Q(colorId) decides the colorId field while $default 6 again
            // defaults modifier and onClick.
            TodoDetailCategoryColor(CategoryColorType.CATEGORY_COLOR_1.getColorId(), null, null, $composer2, 0, 6);
            if (ComposerKt.c0()) {
                ComposerKt.o0();
            }
        } else {
            $composer2.B();
        }
        ScopeUpdateScope endRestartGroup = $composer2.Z();
        if (endRestartGroup != null) {
            endRestartGroup.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit TodoDetailCategoryColorPreview$lambda$3;
                    TodoDetailCategoryColorPreview$lambda$3 = TodoDetailCategoryColorKt.TodoDetailCategoryColorPreview$lambda$3($changed, (Composer) obj, ((Integer) obj2).intValue());
                    return TodoDetailCategoryColorPreview$lambda$3;
                }
            });
        }
    }

    /**
     * Re-enters the composable with the captured arguments and $default, passing $changed with bit
     * 0 set through RecomposeScopeImplKt.b.
     */
    private static final Unit TodoDetailCategoryColor$lambda$1(int i, Modifier modifier, Function0 function0, int i2, int i3, Composer composer, int i4) {
        TodoDetailCategoryColor(i, modifier, function0, composer, RecomposeScopeImplKt.b(i2 | 1), i3);
        return Unit.INSTANCE;
    }

    /**
     * Same re-entry pattern for a preview, whose only input is its mask.
     */
    private static final Unit TodoDetailCategoryColorInvalidPreview$lambda$5(int i, Composer composer, int i2) {
        TodoDetailCategoryColorInvalidPreview(composer, RecomposeScopeImplKt.b(i | 1));
        return Unit.INSTANCE;
    }

    private static final Unit TodoDetailCategoryColorPreview$lambda$3(int i, Composer composer, int i2) {
        TodoDetailCategoryColorPreview(composer, RecomposeScopeImplKt.b(i | 1));
        return Unit.INSTANCE;
    }
}
