/*
 * Calls PhotoUploadingProgress with the fixed arguments 1 and 3, wrapped as a Function2 so Compose
 * can hold it as one shared lambda instance. invoke unpacks the composer and the change flags, and
 * content may skip, emits paired trace events, and then draws.
 */
package com.nhn.android.calendar.feature.mobile.file.upload.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$PhotoUploadingProgressKt$1 implements Function2 {
    public static final ComposableSingletons$PhotoUploadingProgressKt$1 INSTANCE = new ComposableSingletons$PhotoUploadingProgressKt$1();

    ComposableSingletons$PhotoUploadingProgressKt$1() {
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void content(Composer composer, int changed) {
        // When the low two bits of changed equal 2 (for example, changed = 2 gives 2 & 3 = 2) and
        // the composer reports skipping, the whole group is skipped and nothing is drawn.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Start and end are each guarded by isTraceInProgress, so they pair up only while tracing
        // runs; the integer key matches the one used to wrap this lambda.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1972518539, changed, -1, "com.nhn.android.calendar.feature.mobile.file.upload.ui.ComposableSingletons$PhotoUploadingProgressKt.lambda-1.<anonymous> (PhotoUploadingProgress.kt:80)");
        }
        PhotoUploadingProgressKt.PhotoUploadingProgress(1, 3, null, composer, 54, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p2 arrives boxed as a Number and is unboxed here; p1 must be a Composer or the cast
        // fails.
        content((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
