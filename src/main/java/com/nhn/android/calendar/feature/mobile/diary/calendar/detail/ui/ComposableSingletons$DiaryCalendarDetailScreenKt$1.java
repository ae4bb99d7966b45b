/*
 * Composable body stored as lambda1 in ComposableSingletons$DiaryCalendarDetailScreenKt. It calls
 * diaryCalendarDetailScreen with both leading arguments null. invoke unboxes the change flags and
 * forwards them to Content.
 */
package com.nhn.android.calendar.feature.mobile.diary.calendar.detail.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$DiaryCalendarDetailScreenKt$1 implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletons$DiaryCalendarDetailScreenKt$1 INSTANCE = new ComposableSingletons$DiaryCalendarDetailScreenKt$1();

    ComposableSingletons$DiaryCalendarDetailScreenKt$1() {
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void Content(Composer composer, int $changed) {
        // When the low two bits of $changed equal 2 and composer.m() is true, the body calls
        // composer.B() and returns without calling the screen function.
        if (($changed & 3) == 2 && composer.m()) {
            composer.B();
            return;
        }
        // The p0 and o0 calls run only when ComposerKt.c0() is true. The key passed to p0 matches
        // the one used to wrap this object as lambda1.
        if (ComposerKt.c0()) {
            ComposerKt.p0(111484261, $changed, -1, "com.nhn.android.calendar.feature.mobile.diary.calendar.detail.ui.ComposableSingletons$DiaryCalendarDetailScreenKt.lambda-1.<anonymous> (DiaryCalendarDetailScreen.kt:208)");
        }
        DiaryCalendarDetailScreenKt.diaryCalendarDetailScreen(null, null, composer, 0, 3);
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
