package com.nhn.android.calendar.feature.mobile.todo.write.ui.component.topbar;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.nhn.android.calendar.feature.mobile.todo.write.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: TodoWriteSubTopBar.kt */
final class SaveIconLambda implements Function2 {

    public static final SaveIconLambda INSTANCE = new SaveIconLambda();

    SaveIconLambda() {
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void drawSaveIcon(Composer composer, int i) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (!((i & 3) == 2 && composer.m())) {
            if (ComposerKt.c0()) {
                ComposerKt.traceEventStart(-106290029, i, -1, "com.nhn.android.calendar.feature.mobile.todo.write.ui.component.topbar.ComposableSingletons$TodoWriteSubTopBarKt.lambda-2.<anonymous> (TodoWriteSubTopBar.kt:107)");
            }
            Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_action_complete, composer, 0);
            String contentDescription = StringResources_androidKt.d(R.string.accessibility_save, composer, 0);
            long tint = Color.Companion.u();
            // Uses the same dimension resource and int argument 3072 as the close icon, so the two
            // top bar icons share one size.
            IconKt.b(painter, contentDescription, SizeKt.w(Modifier.Companion, PrimitiveResources_androidKt.b(R.dimen.common_toolbar_icon_size, composer, 0)), tint, composer, 3072, 0);
            if (ComposerKt.c0()) {
                ComposerKt.o0();
                return;
            }
            return;
        }
        // Taken only when (i & 3) == 2 and composer.m() returns true; for example i = 6 lands
        // here, while i = 1 gives 1 and draws.
        composer.B();
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        // Wrong argument types fail the casts with ClassCastException, and a null change value
        // throws NullPointerException at intValue.
        drawSaveIcon((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
