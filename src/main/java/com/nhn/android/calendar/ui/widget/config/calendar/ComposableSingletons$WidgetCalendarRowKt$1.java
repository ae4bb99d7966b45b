/*
 * Renders a fixed sample of WidgetCalendarRow. Content builds a Modifier padded by Dp.h(20) and
 * three click callbacks that do nothing, then passes them to WidgetCalendarRow with a constant
 * calendar title and suffix. invoke adapts the untyped Function2 call to Content by casting the
 * first argument to a Composer and unboxing the second as an int. INSTANCE is the single object
 * that ComposableSingletons$WidgetCalendarRowKt wraps under key 358173468, the same key Content
 * passes to p0.
 */
package com.nhn.android.calendar.ui.widget.config.calendar;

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

final class ComposableSingletons$WidgetCalendarRowKt$1 implements Function2 {
    public static final ComposableSingletons$WidgetCalendarRowKt$1 INSTANCE = new ComposableSingletons$WidgetCalendarRowKt$1();

    /**
     * Each of the three handlers ignores the call and returns Unit.a, so clicks in this sample
     * change nothing.
     */
    private static final Unit invoke$onPrimaryClick() {
        return Unit.a;
    }

    private static final Unit invoke$onSecondaryClick() {
        return Unit.a;
    }

    private static final Unit invoke$onTertiaryClick() {
        return Unit.a;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void Content(Composer composer, int i) {
        // Content skips its body and calls composer.B only when the low two bits of i equal 2 and
        // composer.m() is true. For example, i = 6 gives 6 & 3 = 2 and can skip, while i = 7 gives
        // 3 and always runs the body.
        if ((i & 3) == 2 && composer.m()) {
            composer.B();
            return;
        }
        // The p0 call here and the o0 call at the end are both guarded by c0, so they run as a
        // pair or not at all.
        if (ComposerKt.c0()) {
            ComposerKt.p0(358173468, i, -1, "com.nhn.android.calendar.ui.widget.config.calendar.ComposableSingletons$WidgetCalendarRowKt.lambda-1.<anonymous> (WidgetCalendarRow.kt:43)");
        }
        Modifier modifier = PaddingKt.k(Modifier.M, Dp.h(20));
        composer.K(-2015699510);
        Object rememberedPrimary = composer.n0();
        Composer.Companion companion = Composer.a;
        // A new Function0 is built and handed to e0 only when n0 returns the same object as
        // companion.a(). Otherwise the object n0 returned is cast and used. The secondary and
        // tertiary callbacks repeat this, each inside its own K/G bracket with a distinct key.
        if (rememberedPrimary == companion.a()) {
            rememberedPrimary = (Function0) new Function0() {
                @Override
                public final Object invoke() {
                    return ComposableSingletons$WidgetCalendarRowKt$1.invoke$onPrimaryClick();
                }
            };
            composer.e0(rememberedPrimary);
        }
        Function0 onPrimaryClick = (Function0) rememberedPrimary;
        composer.G();
        composer.K(-2015698774);
        Object rememberedSecondary = composer.n0();
        if (rememberedSecondary == companion.a()) {
            rememberedSecondary = (Function0) new Function0() {
                @Override
                public final Object invoke() {
                    return ComposableSingletons$WidgetCalendarRowKt$1.invoke$onSecondaryClick();
                }
            };
            composer.e0(rememberedSecondary);
        }
        Function0 onSecondaryClick = (Function0) rememberedSecondary;
        composer.G();
        composer.K(-2015697974);
        Object rememberedTertiary = composer.n0();
        if (rememberedTertiary == companion.a()) {
            rememberedTertiary = (Function0) new Function0() {
                @Override
                public final Object invoke() {
                    return ComposableSingletons$WidgetCalendarRowKt$1.invoke$onTertiaryClick();
                }
            };
            composer.e0(rememberedTertiary);
        }
        Function0 onTertiaryClick = (Function0) rememberedTertiary;
        composer.G();
        // The arguments are, in order: false, the fixed title, the three callbacks, the padded
        // modifier, the suffix text, false, and two constant int flags.
        WidgetCalendarRowKt.WidgetCalendarRow(false, "기본 캘린더", onPrimaryClick, onSecondaryClick, onTertiaryClick, modifier, " 외 3개", false, composer, 1797558, 128);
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
