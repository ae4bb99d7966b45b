/*
 * Preview that renders a single diary image using the sample drawable and an empty FileResource.
 * It follows the restartable-composable pattern: the body runs only when the flags report a change
 * or the composer is not skipping. It then registers a lambda that re-invokes the preview on
 * recomposition.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.ui.component;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.tooling.preview.Preview;

import com.nhn.android.calendar.core.mobile.model.file.FileResource;
import com.nhn.android.calendar.feature.mobile.diary.detail.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DiaryImagePreviewsKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Preview
    private static final void previewDiaryImage(Composer composer, final int changed) {
        Composer restartComposer = composer.startRestartGroup(-1525905936);
        // With changed at 0 and the composer skipping, nothing is drawn and the group is skipped.
        // Any nonzero changed, or a composer that is not skipping, forces the body to run.
        if (changed != 0 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1525905936, changed, -1, "com.nhn.android.calendar.feature.mobile.diary.detail.ui.component.DiaryImagePreview (DiaryImagePreviews.kt:11)");
            }
            FileResource fileResource = new FileResource(0L, null, null, null, null, 0, false, null, null, 511, null);
            // The sample drawable is passed alongside the FileResource, so the preview shows a
            // local image without loading any file.
            DiaryImageKt.diaryImage(SizeKt.H(Modifier.Companion, null, false, 3, null), fileResource, null, null, true, R.drawable.diary_sample_img_1, restartComposer, 24582, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // A null scope means there is nothing to restart, so no recomposition lambda is
        // registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return DiaryImagePreviewsKt.previewDiaryImage$lambda$0(changed, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Re-runs the preview with the low bit of changed set, passed through updateChangedFlags. The
     * force argument is ignored.
     */
    private static final Unit previewDiaryImage$lambda$0(int changed, Composer composer, int force) {
        previewDiaryImage(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
