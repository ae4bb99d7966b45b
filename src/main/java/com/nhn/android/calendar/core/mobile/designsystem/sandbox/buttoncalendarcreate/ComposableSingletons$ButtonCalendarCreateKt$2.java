/*
 * Body of the second composable lambda, which nests the first. It reads a background color from
 * the current BonUiTheme color scheme and passes it, together with lambda1 from the holder, to
 * SurfaceKt.a. The untyped invoke unboxes its arguments and delegates to the typed one.
 */
package com.nhn.android.calendar.core.mobile.designsystem.sandbox.buttoncalendarcreate;

import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.naver.bonui.foundation.compose.BonUiTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$ButtonCalendarCreateKt$2 implements Function2 {
    public static final ComposableSingletons$ButtonCalendarCreateKt$2 INSTANCE = new ComposableSingletons$ButtonCalendarCreateKt$2();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer $composer, int $changed) {
        // Same skip rule as the first lambda: the body is skipped only when the low two flag bits
        // are 2 and the composer can skip.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-60685315, $changed, -1, "com.nhn.android.calendar.core.mobile.designsystem.sandbox.buttoncalendarcreate.ComposableSingletons$ButtonCalendarCreateKt.lambda-2.<anonymous> (ButtonCalendarCreate.kt:92)");
            }
            // The color chain is read through $composer during composition, so it follows whatever
            // BonUiTheme provides here. lambda1 is fetched at call time, after the holder's static
            // fields are set.
            SurfaceKt.a(null, null, BonUiTheme.INSTANCE.getColorScheme($composer, BonUiTheme.$stable).getGreen().getNeutral().getBackground().getDefault_0d7_KjU(), 0L, 0.0f, 0.0f, null, ComposableSingletons$ButtonCalendarCreateKt.INSTANCE.getLambda1(), $composer, 12582912, 123);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        $composer.skipToGroupEnd();
    }
}
