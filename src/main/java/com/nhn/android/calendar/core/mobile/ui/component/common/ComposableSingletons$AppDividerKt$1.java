/*
 * Composable body of the preview's shared lambda: it draws one appDivider with the design-system
 * divider thickness and the current theme's divider color.
 */
package com.nhn.android.calendar.core.mobile.ui.component.common;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme;
import com.nhn.android.calendar.designsystem.dimen.Dimens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$AppDividerKt$1 implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletons$AppDividerKt$1 INSTANCE = (ComposableSingletons$AppDividerKt$1) new ComposableSingletons$AppDividerKt$1();

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(final Composer composer, final int i) {
        // Bits 0-1 of i equal 2 only when nothing is forced and the caller reports no change. Only
        // then may the body be skipped.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1524593222, i, -1, "com.nhn.android.calendar.core.mobile.ui.component.common.ComposableSingletons$AppDividerKt.lambda-1.<anonymous> (AppDivider.kt:28)");
            }
            // Null with default mask 4 sets bit 4, so appDivider swaps in Modifier.Companion.
            // Flags 0 make appDivider call changed for f and j itself.
            AppDividerKt.appDivider(Dimens.INSTANCE.getDividerThickness(), CalendarTheme.INSTANCE.getCalendarColors(composer, CalendarTheme.$stable).getDividerColor(), null, composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    /**
     * Bridge for the generic Function2 call: it unboxes the flags and returns Unit.INSTANCE.
     */
    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }
}
