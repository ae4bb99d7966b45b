/*
 * Runs the outer layer of the type-share chain. It reads the default green neutral background
 * color from BonUiTheme's color scheme and hands it, along with lambda1 from
 * ComposableSingletons$TypeShareKt, to SurfaceKt.a. That is how running this body leads on to the
 * typeShare call inside lambda1.
 */
package com.nhn.android.calendar.core.mobile.designsystem.sandbox.typeshare;

import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.naver.bonui.foundation.compose.BonUiTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$TypeShareKt$2 implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletons$TypeShareKt$2 INSTANCE = new ComposableSingletons$TypeShareKt$2();

    ComposableSingletons$TypeShareKt$2() {
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void content(Composer composer, int $changed) {
        // This is the same gate as in lambda1: the chain runs unless ($changed & 3) == 2 and
        // composer.m() is true, in which case composer.B() runs instead.
        if ((($changed & 3) != 2 || !composer.m())) {
            if (ComposerKt.c0()) {
                ComposerKt.p0(461941824, $changed, -1, "com.nhn.android.calendar.core.mobile.designsystem.sandbox.typeshare.ComposableSingletons$TypeShareKt.lambda-2.<anonymous> (TypeShare.kt:159)");
            }
            // The color is looked up again on every run of this body, through the composer passed
            // in, rather than being stored.
            SurfaceKt.a(null, null, BonUiTheme.INSTANCE.getColorScheme(composer, BonUiTheme.$stable).getGreen().getNeutral().getBackground().getDefault_0d7_KjU(), 0L, 0.0f, 0.0f, null, ComposableSingletons$TypeShareKt.INSTANCE.getLambda1(), composer, 12582912, 123);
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
        content(composer, num.intValue());
        return Unit.a;
    }
}
