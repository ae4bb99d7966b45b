/*
 * Composable body identical to ComposableSingletons$DiaryItemKt$4: it calls
 * DiaryItemKt.DiaryItemBody with getSampleDiaryUiState and a modifier padded by
 * sticker_top_margin. It is held as stickerContent2, and its key is 257015650, matching the key
 * used in its trace call.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.common.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import com.nhn.android.calendar.feature.mobile.diary.home.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$DiaryItemKt$6 implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletons$DiaryItemKt$6 INSTANCE = new ComposableSingletons$DiaryItemKt$6();

    ComposableSingletons$DiaryItemKt$6() {
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void content(Composer composer, int i) {
        // When the low two bits of i equal 2 and the composer may skip, the group is skipped and
        // DiaryItemBody does not run.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(257015650, i, -1, "com.nhn.android.calendar.feature.mobile.diary.home.common.ui.ComposableSingletons$DiaryItemKt.lambda-6.<anonymous> (DiaryItem.kt:253)");
        }
        // The second float given to PaddingKt.o is the only non-zero one. The sample state
        // replaces any real diary data, so this body always shows the same entry.
        DiaryItemKt.DiaryItemBody(DiaryItemKt.getSampleDiaryUiState(), PaddingKt.o(Modifier.Companion, 0.0f, PrimitiveResources_androidKt.dimensionResource(R.dimen.sticker_top_margin, composer, 0), 0.0f, 0.0f, 13, null), null, 0, composer, 6, 12);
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
