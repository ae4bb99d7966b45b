/*
 * Shared composable body that draws the AI schedule-write screen content. It uses a freshly
 * remembered screen state in keyboard input mode and default values for the remaining parameters.
 * invoke adapts Kotlin's Function2 call shape to the (Composer, int) signature of content.
 */
package com.nhn.android.calendar.feature.mobile.ai.write;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.nhn.android.calendar.feature.mobile.ai.write.common.AIScheduleWriteScreenStateKt;
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.AIInputMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$AIScheduleWriteScreenKt$1 implements Function2 {
    public static final ComposableSingletons$AIScheduleWriteScreenKt$1 INSTANCE = new ComposableSingletons$AIScheduleWriteScreenKt$1();

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void content(Composer $composer, int $changed) {
        // When the two low bits of $changed equal 2 and the composer reports skipping, the earlier
        // output is kept and the body is not run again.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        // Trace start and trace end are emitted only while tracing is in progress, and they must
        // stay paired around the body.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1764195119, $changed, -1, "com.nhn.android.calendar.feature.mobile.ai.write.ComposableSingletons$AIScheduleWriteScreenKt.lambda-1.<anonymous> (AIScheduleWriteScreen.kt:644)");
        }
        AIScheduleWriteScreenKt.showScreenContent(AIScheduleWriteScreenStateKt.rememberAIScheduleWriteScreenState(AIInputMode.KEYBOARD, false, false, $composer, 6, 6), null, false, null, false, null, null, $composer, 0, 126);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p2 arrives boxed, so it is unboxed through Number before content is called.
        content((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
