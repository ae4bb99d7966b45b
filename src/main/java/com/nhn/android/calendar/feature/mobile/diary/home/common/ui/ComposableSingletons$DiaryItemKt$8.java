/*
 * Composable label body that hands the diary string, the theme_sub_info_alpha_50 color,
 * TextUnitKt.m(11) and FontWeight.Companion.c() to TextKt.c. It is held as diaryLabel4, with key
 * 2099254943, which is also the key in its traceEventStart call. Its code repeats
 * ComposableSingletons$DiaryItemKt$3, $5 and $7.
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

final class ComposableSingletons$DiaryItemKt$8 implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletons$DiaryItemKt$8 INSTANCE = new ComposableSingletons$DiaryItemKt$8();

    ComposableSingletons$DiaryItemKt$8() {
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void content(Composer composer, int i) {
        // When the low two bits of i equal 2 and the composer may skip, the text call is not
        // repeated.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The start and end trace calls sit under the same isTraceInProgress check, so no event is
        // left open.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2099254943, i, -1, "com.nhn.android.calendar.feature.mobile.diary.home.common.ui.ComposableSingletons$DiaryItemKt.lambda-8.<anonymous> (DiaryItem.kt:324)");
        }
        String text = StringResources_androidKt.stringResource(R.string.diary, composer, 0);
        long fontSize = TextUnitKt.m(11);
        FontWeight fontWeight = FontWeight.Companion.c();
        // Text, color, font size and font weight are the only supplied values; all remaining
        // parameters are null, zero or false.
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
