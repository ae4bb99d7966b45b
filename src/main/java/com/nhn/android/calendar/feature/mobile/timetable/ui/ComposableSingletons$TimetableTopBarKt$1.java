/*
 * Draws the back-button content of the timetable top bar as a composable that takes no inputs of
 * its own. The typed invoke loads the back drawable and its accessibility label from resources,
 * reads the default neutral foreground color from the theme, and passes these to IconKt.c with a
 * modifier built from the top bar icon size. The untyped invoke lets the single INSTANCE serve as
 * a Function2.
 */
package com.nhn.android.calendar.feature.mobile.timetable.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.naver.bonui.foundation.compose.BonUiTheme;
import com.nhn.android.calendar.core.mobile.designsystem.component.CalendarTopBarDefaults;
import com.nhn.android.calendar.feature.mobile.timetable.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$TimetableTopBarKt$1 implements Function2 {
    public static final ComposableSingletons$TimetableTopBarKt$1 INSTANCE = new ComposableSingletons$TimetableTopBarKt$1();

    ComposableSingletons$TimetableTopBarKt$1() {
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        Painter painter;
        String description;
        // Skips only when the low two bits of changed equal 2 and the composer allows skipping;
        // changed 2 gives 2 & 3 = 2 and may skip, while changed 3 gives 3 and runs the body.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // The start key is the same one backButtonLambda registers this body under.
            ComposerKt.traceEventStart(2053397009, changed, -1, "com.nhn.android.calendar.feature.mobile.timetable.ui.ComposableSingletons$TimetableTopBarKt.lambda-1.<anonymous> (TimetableTopBar.kt:113)");
        }
        painter = PainterResources_androidKt.painterResource(R.drawable.pwe_icon_back_24_semibold_outlined, composer, 0);
        description = StringResources_androidKt.stringResource(R.string.accessibility_back, composer, 0);
        long tint = BonUiTheme.INSTANCE.getColorScheme(composer, BonUiTheme.$stable).getGreen().getNeutral().getForeground().getDefault_0d7_KjU();
        CalendarTopBarDefaults calendarTopBarDefaults = CalendarTopBarDefaults.INSTANCE;
        IconKt.c(painter, description, SizeKt.w(Modifier.Companion, calendarTopBarDefaults.getIconSize()), tint, composer, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unboxes the flags through Number, so a first argument that is not a Composer or a second
        // that is not a number throws ClassCastException.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
