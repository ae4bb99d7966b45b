/*
 * Creates and remembers a DiaryDetailContentState in the current composition. Defaults are
 * resolved from defaultFlags first. A stored instance is then reused unless the composer reports
 * an argument as changed or nothing has been stored yet. When it is recreated, any values written
 * into the old instance's states are dropped in favour of the new arguments.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.ui.model;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DiaryDetailContentStateKt {
    @Composable
    @NotNull
    public static final DiaryDetailContentState rememberDiaryDetailContentState(boolean editing, boolean imageLoading, boolean saving, @Nullable Composer composer, int changedFlags, int defaultFlags) {
        composer.K(-519505952);
        // Bits 1, 2 and 4 of defaultFlags mark editing, imageLoading and saving as omitted. For
        // example, defaultFlags 5 resets editing and saving to false and keeps the passed
        // imageLoading.
        if ((defaultFlags & 1) != 0) {
            editing = false;
        }
        if ((defaultFlags & 2) != 0) {
            imageLoading = false;
        }
        if ((defaultFlags & 4) != 0) {
            saving = false;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-519505952, changedFlags, -1, "com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.rememberDiaryDetailContentState (DiaryDetailContentState.kt:34)");
        }
        composer.K(-719126274);
        // all three parameters are checked so the composer records each of them
        boolean invalid = (((changedFlags & 14) ^ 6) > 4 && composer.changed(editing) || (changedFlags & 6) == 4)
                | (((changedFlags & 112) ^ 48) > 32 && composer.changed(imageLoading) || (changedFlags & 48) == 32)
                | (((changedFlags & 896) ^ 384) > 256 && composer.changed(saving) || (changedFlags & 384) == 256);
        // invalid is true when any argument counts as changed. For editing, changedFlags & 14
        // equal to 0 gives (0 ^ 6) = 6 > 4, so the composer is asked. A value of 4 gives (4 ^ 6) =
        // 2, and since (4 & 6) == 4 it counts as changed without asking. A value of 2 fails both
        // tests, so it never triggers recreation.
        Object remembered = composer.rememberedValue();
        // The empty sentinel means this is the first composition at this position, so an instance
        // must be created even when no argument changed.
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new DiaryDetailContentState(editing, imageLoading, saving);
            composer.updateRememberedValue(remembered);
        }
        DiaryDetailContentState diaryDetailContentState = (DiaryDetailContentState) remembered;
        composer.G();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.G();
        return diaryDetailContentState;
    }
}
