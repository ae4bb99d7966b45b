/*
 * Composable body that emits nothing: apart from the skip check and an optional trace section it
 * composes no content. It is held as placeholderContent1, so any slot filled with it stays empty.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.common.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$DiaryItemKt$1 implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletons$DiaryItemKt$1 INSTANCE = new ComposableSingletons$DiaryItemKt$1();

    ComposableSingletons$DiaryItemKt$1() {
    }

    @Composable
    public final void content(Composer composer, int i) {
        // When the low two bits of i equal 2 and the composer may skip, the group is skipped at
        // once.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(828100877, i, -1, "com.nhn.android.calendar.feature.mobile.diary.home.common.ui.ComposableSingletons$DiaryItemKt.lambda-1.<anonymous> (DiaryItem.kt:46)");
        }
        // Nothing is composed between the start and end of the trace, so calling this body only
        // produces an empty group.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        content(composer, num.intValue());
        return Unit.INSTANCE;
    }
}
