package com.nhn.android.calendar.feature.mobile.todo.home.ui.component;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$TodoLottieCheckBoxKt$1 implements Function2 {
    public static final ComposableSingletons$TodoLottieCheckBoxKt$1 INSTANCE = new ComposableSingletons$TodoLottieCheckBoxKt$1();

    ComposableSingletons$TodoLottieCheckBoxKt$1() {
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void content(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.m()) {
            $composer.B();
            return;
        }
        if (ComposerKt.c0()) {
            ComposerKt.traceEventStart(1206347806, $changed, -1, "com.nhn.android.calendar.feature.mobile.todo.home.ui.component.ComposableSingletons$TodoLottieCheckBoxKt.lambda-1.<anonymous> (TodoLottieCheckBox.kt:61)");
        }
        // Default mask 12 (binary 1100) marks the third and fourth parameters as defaulted,
        // matching the two nulls. 54 (binary 110110) puts the value 3 in each of the first two
        // argument slots.
        TodoLottieCheckBoxKt.TodoLottieCheckBox(true, Color.Companion.c(), null, null, $composer, 54, 12);
        if (ComposerKt.c0()) {
            ComposerKt.o0();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        content((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
