/*
 * Stateless composable lambda singleton that shows a text field dialog titled with the new group
 * string and carrying a fixed Korean string literal, built as a DialogState.TextField; invoke
 * unboxes the Integer flags and hands them to content, which may skip, wraps the drawing in trace
 * events and then calls showTextFieldDialog.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.nhn.android.calendar.core.mobile.designsystem.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$CalendarAlertDialogKt$3 implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletons$CalendarAlertDialogKt$3 INSTANCE = new ComposableSingletons$CalendarAlertDialogKt$3();

    ComposableSingletons$CalendarAlertDialogKt$3() {
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void content(Composer composer, int i10) {
        // Low-bit pattern 2 together with a skipping composer ends the group early, so no new
        // dialog state is built for that pass.
        if ((i10 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // Key 1427584683 pairs this trace with lambda3.
            ComposerKt.traceEventStart(1427584683, i10, -1, "com.nhn.android.calendar.core.mobile.designsystem.component.ComposableSingletons$CalendarAlertDialogKt.lambda-3.<anonymous> (CalendarAlertDialog.kt:279)");
        }
        CalendarAlertDialogKt.showTextFieldDialog(new DialogState.TextField(new UiText.StringResource(R.string.new_group), "새 그룹(4)", null, null, null, null, null, null, 252, null), composer, 0);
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
