/*
 * Composable body stored as lambda2. It calls drawDetailContent with a fixed time, zero for the
 * long argument and null for the other object arguments. invoke unboxes the change flags and
 * forwards them to Content.
 */
package com.nhn.android.calendar.feature.mobile.diary.calendar.detail.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.time.LocalTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$DiaryCalendarDetailScreenKt$2 implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletons$DiaryCalendarDetailScreenKt$2 INSTANCE = new ComposableSingletons$DiaryCalendarDetailScreenKt$2();

    ComposableSingletons$DiaryCalendarDetailScreenKt$2() {
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void Content(Composer composer, int $changed) {
        // Same skip test as the lambda1 body: low two bits equal to 2 plus a true composer.m()
        // leads to composer.B() and an early return.
        if (($changed & 3) == 2 && composer.m()) {
            composer.B();
            return;
        }
        if (ComposerKt.c0()) {
            ComposerKt.p0(1193292548, $changed, -1, "com.nhn.android.calendar.feature.mobile.diary.calendar.detail.ui.ComposableSingletons$DiaryCalendarDetailScreenKt.lambda-2.<anonymous> (DiaryCalendarDetailScreen.kt:216)");
        }
        // LocalTime.of(2, 2, 2) is 02:02:02. The last two ints, 0 and 126, are passed through
        // unchanged.
        DiaryCalendarDetailScreenKt.drawDetailContent(LocalTime.of(2, 2, 2), null, 0L, null, null, null, null, composer, 0, 126);
        if (ComposerKt.c0()) {
            ComposerKt.o0();
        }
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        Content(composer, num.intValue());
        return Unit.INSTANCE;
    }
}
