/*
 * Renders the error-report hint text. It loads the error_report_hint_text string, takes the hint
 * style and hint color from CalendarTheme, and passes them with 24 to TextKt.c. INSTANCE is the
 * only instance, and ComposableSingletons$SettingSendErrorScreenKt wraps it as lambda1.
 */
package com.nhn.android.calendar.feature.mobile.setting.senderror.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;

import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$SettingSendErrorScreenKt$1 implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletons$SettingSendErrorScreenKt$1 INSTANCE = new ComposableSingletons$SettingSendErrorScreenKt$1();

    ComposableSingletons$SettingSendErrorScreenKt$1() {
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        // Unboxes the change flags; a null num would throw NullPointerException here.
        Content(composer, num.intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void Content(Composer composer, int changed) {
        // When the low two bits of changed equal 2 and the composer allows skipping, nothing is
        // read or emitted and the earlier output stays.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The start and end trace calls each sit behind the same check, so both are skipped
            // when no trace runs. The key 208949970 is also the one lambda1 is registered with.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(208949970, changed, -1, "com.nhn.android.calendar.feature.mobile.setting.senderror.ui.ComposableSingletons$SettingSendErrorScreenKt.lambda-1.<anonymous> (SettingSendErrorScreen.kt:215)");
            }
            String text = StringResources_androidKt.stringResource(com.nhn.android.calendar.feature.mobile.setting.R.string.error_report_hint_text, composer, 0);
            TextStyle style = CalendarTheme.INSTANCE.getAppTypography(composer, CalendarTheme.stable).getHintStyle();
            // The hint color and TextUnitKt.m(24) go into TextStyle.m along with the theme's hint
            // style, and its result is the style argument of TextKt.c.
            TextKt.c(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle.m(style, CalendarTheme.INSTANCE.getAppColors(composer, CalendarTheme.stable).getHintColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.m(24), null, null, null, 0, 0, null, 16646142, null), composer, 0, 0, 65534);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
