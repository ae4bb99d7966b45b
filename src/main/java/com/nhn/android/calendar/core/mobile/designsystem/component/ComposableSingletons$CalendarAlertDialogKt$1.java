/*
 * Stateless composable lambda singleton that shows a resource-based dialog titled with the delete
 * string and carrying the external account removal message; invoke unboxes the Integer change
 * flags and passes them to content, which decides whether to skip, brackets the call with trace
 * events, then draws.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.nhn.android.calendar.core.mobile.designsystem.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$CalendarAlertDialogKt$1 implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletons$CalendarAlertDialogKt$1 INSTANCE = new ComposableSingletons$CalendarAlertDialogKt$1();

    ComposableSingletons$CalendarAlertDialogKt$1() {
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void content(Composer composer, int i10) {
        // When the low two bits equal 2 and the composer is skipping, it jumps to the group end
        // without drawing; flags 2 can skip, while flags 3 or 0 always run the body.
        if ((i10 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // Key 748460255 matches the one lambda1 passes to composableLambdaInstance.
            ComposerKt.traceEventStart(748460255, i10, -1, "com.nhn.android.calendar.core.mobile.designsystem.component.ComposableSingletons$CalendarAlertDialogKt.lambda-1.<anonymous> (CalendarAlertDialog.kt:255)");
        }
        CalendarAlertDialogKt.showResourceDialog(R.string.delete, R.string.external_account_remove_msg, null, null, composer, 0, 12);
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
