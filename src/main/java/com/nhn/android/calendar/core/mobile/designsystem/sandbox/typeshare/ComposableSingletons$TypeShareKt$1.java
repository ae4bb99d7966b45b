/*
 * Runs one composable body that calls TypeShareKt.typeShare with the given composer.
 * ComposableSingletons$TypeShareKt wraps the shared INSTANCE as lambda1, and lambda2's body passes
 * lambda1 on.
 */
package com.nhn.android.calendar.core.mobile.designsystem.sandbox.typeshare;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$TypeShareKt$1 implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletons$TypeShareKt$1 INSTANCE = new ComposableSingletons$TypeShareKt$1();

    ComposableSingletons$TypeShareKt$1() {
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void content(Composer composer, int $changed) {
        // The body runs unless the low two bits of $changed equal 2 and composer.m() returns true;
        // in that case composer.B() is called instead. For $changed = 6, 6 & 3 = 2, so m()
        // decides; for $changed = 0, 0 & 3 = 0, so the body runs.
        if ((($changed & 3) != 2 || !composer.m())) {
            if (ComposerKt.c0()) {
                ComposerKt.p0(550483867, $changed, -1, "com.nhn.android.calendar.core.mobile.designsystem.sandbox.typeshare.ComposableSingletons$TypeShareKt.lambda-1.<anonymous> (TypeShare.kt:160)");
            }
            TypeShareKt.typeShare(null, composer, 0, 1);
            if (ComposerKt.c0()) {
                ComposerKt.o0();
                return;
            }
            return;
        }
        composer.B();
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        // A null num throws NullPointerException when it is unboxed.
        content(composer, num.intValue());
        return Unit.a;
    }
}
