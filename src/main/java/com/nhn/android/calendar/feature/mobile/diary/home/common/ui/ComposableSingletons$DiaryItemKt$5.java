/*
 * Composable label body with the same arguments as ComposableSingletons$DiaryItemKt$3: the diary
 * string, the theme_sub_info_alpha_50 color, TextUnitKt.m(11) and FontWeight.Companion.c(), all
 * passed to TextKt.c. It is held as diaryLabel2, and its key is 222191713. Edits to one of these
 * label bodies leave the others unchanged, since each class keeps its own copy.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.common.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.nhn.android.calendar.feature.mobile.diary.home.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$DiaryItemKt$5 implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletons$DiaryItemKt$5 INSTANCE = new ComposableSingletons$DiaryItemKt$5();

    ComposableSingletons$DiaryItemKt$5() {
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void content(Composer composer, int i) {
        // When the low two bits of i equal 2 and the composer reports skipping, the label is not
        // composed again.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Tracing is checked both before and after the label so the start and end events always
        // match.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(222191713, i, -1, "com.nhn.android.calendar.feature.mobile.diary.home.common.ui.ComposableSingletons$DiaryItemKt.lambda-5.<anonymous> (DiaryItem.kt:245)");
        }
        String text = StringResources_androidKt.stringResource(R.string.diary, composer, 0);
        long fontSize = TextUnitKt.m(11);
        FontWeight fontWeight = FontWeight.Companion.c();
        // Apart from text, color, size and weight, every parameter is left as null, zero or false.
        TextKt.c(text, null, ColorResources_androidKt.colorResource(R.color.theme_sub_info_alpha_50, composer, 0), fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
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
