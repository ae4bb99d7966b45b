/*
 * Stateless composable lambda singleton that shows a normal dialog whose title and description are
 * diary sync failure strings, each wrapped in UiText.StringResource inside a DialogState.Normal;
 * invoke unboxes the Integer flags into content, which may skip, brackets the work with trace
 * events and draws the dialog.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.nhn.android.calendar.core.mobile.designsystem.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$CalendarAlertDialogKt$2 implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletons$CalendarAlertDialogKt$2 INSTANCE = new ComposableSingletons$CalendarAlertDialogKt$2();

    ComposableSingletons$CalendarAlertDialogKt$2() {
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void content(Composer composer, int i10) {
        // Flags whose low two bits are 2, such as 6, let a skipping composer bypass the whole
        // body; any other value draws again.
        if ((i10 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // Key 1466114559 is the same one lambda2 registers.
            ComposerKt.traceEventStart(1466114559, i10, -1, "com.nhn.android.calendar.core.mobile.designsystem.component.ComposableSingletons$CalendarAlertDialogKt.lambda-2.<anonymous> (CalendarAlertDialog.kt:266)");
        }
        CalendarAlertDialogKt.showNormalDialog(new DialogState.Normal(new UiText.StringResource(R.string.sync_fail_diary_title), new UiText.StringResource(R.string.sync_fail_diary_desc), false, null, null, null, null, 124, null), composer, 0);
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
