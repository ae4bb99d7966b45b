package com.nhn.android.calendar.core.mobile.ui.component.todo;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content body for groupNameDialogLambda. It holds no state, so the one shared INSTANCE serves
 * every composition.
 */
final class ComposableSingletons$TodoGroupNameDialogKt$1 implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletons$TodoGroupNameDialogKt$1 INSTANCE = new ComposableSingletons$TodoGroupNameDialogKt$1();

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void drawGroupNameDialog(Composer composer, int changed) {
        // Skip recomposition when the inputs are unchanged
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace events go out only while a trace is in progress. The start and end calls bracket
        // the dialog call and must stay paired around it.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1029399029, changed, -1, "com.nhn.android.calendar.core.mobile.ui.component.todo.ComposableSingletons$TodoGroupNameDialogKt.lambda-1.<anonymous> (TodoGroupNameDialog.kt:37)");
        }
        TodoGroupNameDialogKt.TodoGroupNameDialog(true, "New TodoGroup", null, null, composer, 54, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        drawGroupNameDialog(composer, num.intValue());
        return Unit.INSTANCE;
    }
}
