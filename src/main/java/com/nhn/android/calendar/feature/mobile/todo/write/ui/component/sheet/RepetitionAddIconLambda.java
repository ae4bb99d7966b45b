/*
 * Draws the add-option icon through a Function2 taking a Composer and an int. invoke unboxes its
 * two arguments and forwards them to drawAddIcon. drawAddIcon either loads the btn_option_add
 * drawable and emits it through IconKt.b, sized from the constant 24, or takes the composer.B()
 * branch. RepetitionLayoutSingletons wraps the one shared INSTANCE under the key -1637211124,
 * which is the same key passed to traceEventStart here, so the two numbers stay paired.
 */
package com.nhn.android.calendar.feature.mobile.todo.write.ui.component.sheet;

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
import androidx.compose.ui.unit.Dp;

import com.nhn.android.calendar.feature.mobile.todo.write.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: RepetitionLayout.kt */
final class RepetitionAddIconLambda implements Function2 {

    /**
     * Only object of this class, handed to RepetitionLayoutSingletons; it has no instance fields,
     * so one shared object is enough.
     */
    public static final RepetitionAddIconLambda INSTANCE = new RepetitionAddIconLambda();

    RepetitionAddIconLambda() {
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void drawAddIcon(Composer composer, int i) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (!((i & 3) == 2 && composer.m())) {
            if (ComposerKt.c0()) {
                ComposerKt.traceEventStart(-1637211124, i, -1, "com.nhn.android.calendar.feature.mobile.todo.write.ui.component.sheet.ComposableSingletons$RepetitionLayoutKt.lambda-1.<anonymous> (RepetitionLayout.kt:742)");
            }
            Painter painter = PainterResources_androidKt.painterResource(R.drawable.btn_option_add, composer, 0);
            long tint = Color.Companion.u();
            // Passes null as the content description, whereas the close and save icons in the
            // topbar package load a string resource for it.
            IconKt.b(painter, null, SizeKt.w(Modifier.Companion, Dp.h(24)), tint, composer, 3504, 0);
            if (ComposerKt.c0()) {
                // Guarded by the same ComposerKt.c0 check as the traceEventStart call above, so
                // the closing call pairs with the opening one.
                ComposerKt.o0();
                return;
            }
            return;
        }
        // Reached only when the low two bits of i equal 2 and composer.m() returns true: i = 6
        // gives 6 & 3 = 2 and lands here, while i = 3 gives 3 and draws the icon.
        composer.B();
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        // A first argument that is not a Composer fails the cast with ClassCastException, and a
        // null second argument passes the cast but throws NullPointerException at intValue.
        drawAddIcon((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
