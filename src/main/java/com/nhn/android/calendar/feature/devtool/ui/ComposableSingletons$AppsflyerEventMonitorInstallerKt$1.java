/*
 * Holds the body of a composable lambda that draws AppsflyerEventMonitorOverlay. One shared
 * INSTANCE is wrapped by ComposableSingletons$AppsflyerEventMonitorInstallerKt.lambda1, and invoke
 * unboxes the change flags before forwarding them to Content.
 */
package com.nhn.android.calendar.feature.devtool.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$AppsflyerEventMonitorInstallerKt$1 implements Function2<Composer, Integer, Unit> {

    public static final ComposableSingletons$AppsflyerEventMonitorInstallerKt$1 INSTANCE = new ComposableSingletons$AppsflyerEventMonitorInstallerKt$1();

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void Content(Composer composer, int i10) {
        // When the low two bits of the change flags equal 2 and the composer is skipping, the
        // previous output is kept and the group is closed without drawing.
        if ((i10 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(936074237, i10, -1, "com.nhn.android.calendar.feature.devtool.ui.ComposableSingletons$AppsflyerEventMonitorInstallerKt.lambda-1.<anonymous> (AppsflyerEventMonitorInstaller.kt:125)");
        }
        // Passing null with a default mask of 1 makes the overlay use its own default for its
        // first parameter.
        AppsflyerEventMonitorOverlayKt.AppsflyerEventMonitorOverlay(null, composer, 0, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        Content(composer, num.intValue());
        return Unit.INSTANCE;
    }
}
