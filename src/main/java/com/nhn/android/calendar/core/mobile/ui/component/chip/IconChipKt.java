/*
 * Draws a chip whose icon comes from selectedIconRes when selected is true and unselectedIconRes
 * otherwise. It is handed to IconButtonKt.a with the caller's modifier sized to Dimens
 * iconButtonSize and a DisabledInteractionSource that is created once and reused. The changed and
 * defaultFlags ints work as in the other composables here, one three-bit group per parameter. A
 * missing onClick becomes a cached no-op and a missing contentDescription becomes null.
 * IconChipPreview wraps a shared lambda in CalendarTheme, and both functions give the scope a
 * helper that re-runs them.
 */
package com.nhn.android.calendar.core.mobile.ui.component.chip;

import androidx.annotation.DrawableRes;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.IconButtonKt;
import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview;
import com.nhn.android.calendar.core.mobile.designsystem.theme.ThemeKt;
import com.nhn.android.calendar.core.mobile.ui.compose.DisabledInteractionSource;
import com.nhn.android.calendar.designsystem.dimen.Dimens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.Nullable;

public final class IconChipKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void IconChip(boolean selected, @DrawableRes int selectedIconRes, @DrawableRes int unselectedIconRes,
            @Nullable Modifier modifier, @Nullable Function0<Unit> onClick, @Nullable String contentDescription,
            @Nullable Composer composer, int changed, int defaultFlags) {
        // Locals stand in for the parameters so defaults can be substituted, while selected and
        // both icon ids still reach the recompose lambda exactly as received.
        boolean isSelected;
        Modifier chipModifier;
        Function0<Unit> clickAction;
        String description;
        int dirty;
        Composer current = composer.X(-1553321450);
        // Collect the changed flags of each parameter
        if ((defaultFlags & 1) != 0) {
            // A defaulted selected fills its whole group (6). Otherwise M(isSelected) picks 4 or
            // 2, unless the caller already set those bits.
            dirty = changed | 6;
            isSelected = selected;
        } else {
            isSelected = selected;
            if ((changed & 6) == 0) {
                dirty = changed | (current.M(isSelected) ? 4 : 2);
            } else {
                dirty = changed;
            }
        }
        // Groups step by three bits: the icon ids use 48 and 384, modifier 3072, onClick 24576 and
        // contentDescription 196608. Default bit 1 << i fills the whole group of parameter i.
        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= current.Q(selectedIconRes) ? 32 : 16;
        }
        if ((defaultFlags & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= current.Q(unselectedIconRes) ? 256 : 128;
        }
        if ((defaultFlags & 8) != 0) {
            dirty |= 3072;
            chipModifier = modifier;
        } else {
            chipModifier = modifier;
            if ((changed & 3072) == 0) {
                dirty |= current.J(chipModifier) ? 2048 : 1024;
            }
        }
        if ((defaultFlags & 16) != 0) {
            dirty |= 24576;
            clickAction = onClick;
        } else {
            clickAction = onClick;
            if ((changed & 24576) == 0) {
                // onClick is checked with p0, whereas modifier and description go through J.
                dirty |= current.p0(clickAction) ? 16384 : 8192;
            }
        }
        if ((defaultFlags & 32) != 0) {
            dirty |= 196608;
            description = contentDescription;
        } else {
            description = contentDescription;
            if ((changed & 196608) == 0) {
                dirty |= current.J(description) ? 131072 : 65536;
            }
        }
        // The mask keeps bit 0 plus the low bit of every group, and the body is skipped only if
        // the masked dirty equals 599186 (those low bits without bit 0) and current.m() is true.
        // Example: if Q reports 32 for selectedIconRes, bit value 16 is missing from the masked
        // result, so the chip is redrawn.
        if ((599187 & dirty) != 599186 || !current.m()) {
            // Defaults are resolved only when the body runs; a skipped pass keeps the arguments as
            // passed.
            if ((defaultFlags & 8) != 0) {
                chipModifier = Modifier.M;
            }
            if ((defaultFlags & 16) != 0) {
                // The no-op click lambda is made only when n0 returns the Composer.a.a() marker,
                // then stored with e0 and reused on later passes. All of this happens inside the
                // K/G pair keyed -508342171.
                current.K(-508342171);
                Object cachedAction = current.n0();
                if (cachedAction == Composer.a.a()) {
                    cachedAction = (Function0<Unit>) () -> emptyAction();
                    current.e0(cachedAction);
                }
                clickAction = (Function0) cachedAction;
                current.G();
            }
            // A missing description resolves to null, and that null is what IconKt.b receives as
            // the icon description.
            if ((defaultFlags & 32) != 0) {
                description = null;
            }
            if (ComposerKt.c0()) {
                ComposerKt.p0(-1553321450, dirty, -1, "com.nhn.android.calendar.core.mobile.ui.component.chip.IconChip (IconChip.kt:26)");
            }
            // Same caching steps as the click lambda: the DisabledInteractionSource is created the
            // first time the marker comes back and is read from n0 afterwards.
            current.K(-508338901);
            Object cachedSource = current.n0();
            if (cachedSource == Composer.a.a()) {
                cachedSource = new DisabledInteractionSource();
                current.e0(cachedSource);
            }
            DisabledInteractionSource interactionSource = (DisabledInteractionSource) cachedSource;
            current.G();
            // A separate local is needed because description is reassigned above, so the inner
            // anonymous class cannot capture it.
            String iconDescription = description;
            // In the flags argument, ((dirty >> 12) & 14) moves onClick's group (bits 13 to 15)
            // down to bits 1 to 3, the first argument's slot. 27648 = 3072 + 24576 fills the
            // groups of the fourth and fifth arguments, and the trailing 4 sets default bit 2 for
            // the third argument, false.
            IconButtonKt.a(clickAction, SizeKt.w(chipModifier, Dimens.INSTANCE.getIconButtonSize()), false, interactionSource, (Function2) ComposableLambdaKt.e(-905387086, true, new Function2() {
                @Composable
                @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
                public final void Content(Composer iconComposer, int iconChanged) {
                    // The value 2 in bits 0 and 1 with m() true calls B and draws nothing.
                    if ((iconChanged & 3) == 2 && iconComposer.m()) {
                        iconComposer.B();
                        return;
                    }
                    if (ComposerKt.c0()) {
                        ComposerKt.p0(-905387086, iconChanged, -1, "com.nhn.android.calendar.core.mobile.ui.component.chip.IconChip.<anonymous> (IconChip.kt:32)");
                    }
                    // The resource is picked from the captured isSelected each time the content
                    // runs, then loaded through PainterResources_androidKt.c.
                    Painter painter = PainterResources_androidKt.c(isSelected ? selectedIconRes : unselectedIconRes, iconComposer, 0);
                    long tint = Color.b.u();
                    Modifier iconModifier = SizeKt.f(Modifier.M, 0.0f, 1, null);
                    // ((0 << 6) & 896) evaluates to 0, so the flags equal 3456 = 384 + 3072,
                    // filling the third and fourth argument groups.
                    IconKt.b(painter, iconDescription, iconModifier, tint, iconComposer, ((0 << 6) & 896) | 3456, 0);
                    if (ComposerKt.c0()) {
                        ComposerKt.o0();
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    Content((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.a;
                }
            }, current, 54), current, ((dirty >> 12) & 14) | 27648, 4);
            if (ComposerKt.c0()) {
                ComposerKt.o0();
            }
        } else {
            current.B();
        }
        // The scope lambda is registered whether the body ran or was skipped.
        ScopeUpdateScope scope = current.Z();
        if (scope != null) {
            // These hold the values resolved in this pass, so a re-run passes back the cached
            // no-op and Modifier.M along with the unchanged defaultFlags.
            Modifier finalModifier = chipModifier;
            Function0<Unit> finalClickAction = clickAction;
            String finalDescription = description;
            scope.a((composer2, changedValue) -> {
                return recomposeIconChip(selected, selectedIconRes, unselectedIconRes, finalModifier, finalClickAction, finalDescription, changed, defaultFlags, composer2, (int) changedValue);
            });
        }
    }

    /**
     * Target of the default onClick; it does nothing and returns Unit.
     */
    private static final Unit emptyAction() {
        return Unit.a;
    }

    /**
     * Ignores the scope's int and calls IconChip again with changed | 1 passed through
     * RecomposeScopeImplKt.b.
     */
    private static final Unit recomposeIconChip(boolean selected, int selectedIconRes, int unselectedIconRes,
            Modifier modifier, Function0 onClick, String contentDescription, int changed, int defaultFlags,
            Composer composer, int scopeChanged) {
        IconChip(selected, selectedIconRes, unselectedIconRes, modifier, onClick, contentDescription, composer, RecomposeScopeImplKt.b(changed | 1), defaultFlags);
        return Unit.a;
    }

    @CalendarDefaultPreview
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final void IconChipPreview(Composer composer, int changed) {
        Composer current = composer.X(106255370);
        // Same condition as CalendarDetailComponentPreview written inverted: skip only when
        // changed is 0 and m() is true.
        if (changed == 0 && current.m()) {
            current.B();
        } else {
            if (ComposerKt.c0()) {
                ComposerKt.p0(106255370, changed, -1, "com.nhn.android.calendar.core.mobile.ui.component.chip.IconChipPreview (IconChip.kt:43)");
            }
            // The displayed chip comes from getIconChipPreviewLambda, with the same 384 and 3
            // arguments the other preview passes to CalendarTheme.
            ThemeKt.CalendarTheme(false, null, ComposableSingletons$IconChipKt.INSTANCE.getIconChipPreviewLambda(), current, 384, 3);
            if (ComposerKt.c0()) {
                ComposerKt.o0();
            }
        }
        ScopeUpdateScope scope = current.Z();
        if (scope != null) {
            scope.a((composer2, changedValue) -> {
                return recomposeIconChipPreview(changed, composer2, (int) changedValue);
            });
        }
    }

    /**
     * Re-enters IconChipPreview with changed | 1 passed through RecomposeScopeImplKt.b, ignoring
     * the scope's int.
     */
    private static final Unit recomposeIconChipPreview(int changed, Composer composer, int scopeChanged) {
        IconChipPreview(composer, RecomposeScopeImplKt.b(changed | 1));
        return Unit.a;
    }
}
