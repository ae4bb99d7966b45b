/*
 * Composable body with no content, identical to ComposableSingletons$DiaryItemKt$1 except for its
 * key; it is held as placeholderContent2. Only the skip check and the paired trace calls run, so
 * whatever slot receives it shows nothing.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.common.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$DiaryItemKt$2 implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletons$DiaryItemKt$2 INSTANCE = new ComposableSingletons$DiaryItemKt$2();

    ComposableSingletons$DiaryItemKt$2() {
    }

    @Composable
    public final void content(Composer composer, int i) {
        // When the low two bits of i equal 2 and the composer may skip, the body returns after
        // skipToGroupEnd.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-340804175, i, -1, "com.nhn.android.calendar.feature.mobile.diary.home.common.ui.ComposableSingletons$DiaryItemKt.lambda-2.<anonymous> (DiaryItem.kt:47)");
        }
        // The end of the trace follows its start directly, because this body composes nothing.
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
