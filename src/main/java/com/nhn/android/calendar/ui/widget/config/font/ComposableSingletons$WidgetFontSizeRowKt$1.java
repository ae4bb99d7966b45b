/*
 * Renders a fixed sample of WidgetFontSizeRow. Content creates two click callbacks that do
 * nothing, then calls WidgetFontSizeRow with true, those callbacks and a Modifier padded by
 * Dp.h(20). invoke casts its generic arguments to a Composer and an int, delegates to Content and
 * returns Unit.a. INSTANCE is the object that ComposableSingletons$WidgetFontSizeRowKt wraps under
 * key -1621129427, matching the key passed to p0 here.
 */
package com.nhn.android.calendar.ui.widget.config.font;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$WidgetFontSizeRowKt$1 implements Function2 {
    public static final ComposableSingletons$WidgetFontSizeRowKt$1 INSTANCE = new ComposableSingletons$WidgetFontSizeRowKt$1();

    /**
     * Both handlers discard the call and return Unit.a, so clicks in this sample do nothing.
     */
    private static final Unit invoke$onPrimaryClick() {
        return Unit.a;
    }

    private static final Unit invoke$onSecondaryClick() {
        return Unit.a;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void Content(Composer composer, int i) {
        // Content skips its body and calls composer.B only when i & 3 equals 2 and composer.m() is
        // true. For example, i = 6 can skip, while i = 5 gives 1 and always renders.
        if ((i & 3) == 2 && composer.m()) {
            composer.B();
            return;
        }
        if (ComposerKt.c0()) {
            ComposerKt.p0(-1621129427, i, -1, "com.nhn.android.calendar.ui.widget.config.font.ComposableSingletons$WidgetFontSizeRowKt.lambda-1.<anonymous> (WidgetFontSizeRow.kt:54)");
        }
        composer.K(1916181805);
        Object rememberedPrimary = composer.n0();
        Composer.Companion companion = Composer.a;
        // A new Function0 is created and passed to e0 only when n0 returns companion.a().
        // Otherwise the object n0 returned is cast and used. The secondary callback follows the
        // same pattern in its own K/G bracket with key 1916182349.
        if (rememberedPrimary == companion.a()) {
            rememberedPrimary = (Function0) new Function0() {
                @Override
                public final Object invoke() {
                    return ComposableSingletons$WidgetFontSizeRowKt$1.invoke$onPrimaryClick();
                }
            };
            composer.e0(rememberedPrimary);
        }
        Function0 onPrimaryClick = (Function0) rememberedPrimary;
        composer.G();
        composer.K(1916182349);
        Object rememberedSecondary = composer.n0();
        if (rememberedSecondary == companion.a()) {
            rememberedSecondary = (Function0) new Function0() {
                @Override
                public final Object invoke() {
                    return ComposableSingletons$WidgetFontSizeRowKt$1.invoke$onSecondaryClick();
                }
            };
            composer.e0(rememberedSecondary);
        }
        Function0 onSecondaryClick = (Function0) rememberedSecondary;
        composer.G();
        WidgetFontSizeRowKt.WidgetFontSizeRow(true, onPrimaryClick, onSecondaryClick, PaddingKt.k(Modifier.M, Dp.h(20)), composer, 3510, 0);
        if (ComposerKt.c0()) {
            ComposerKt.o0();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}
