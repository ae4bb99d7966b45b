/*
 * Draws the modal top bar sample as a singleton two-argument function. The sample has a fixed
 * title string and the close and complete icons. The invoke method casts the composer, unboxes the
 * flags, forwards both to renderModalTopBar and returns Unit.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.topbar;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.nhn.android.calendar.core.mobile.designsystem.component.UiText;
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarIcons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$TopBarKt$2 implements Function2 {
    public static final ComposableSingletons$TopBarKt$2 INSTANCE = new ComposableSingletons$TopBarKt$2();

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void renderModalTopBar(Composer $composer, int $changed) {
        // Skips only when the low two flag bits equal 2 and the composer is skipping; for example,
        // $changed of 2 in a skipping pass ends the group unchanged, while 1 draws the bar.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            // Both trace calls depend on the same check, so the end call only follows a start made
            // under an active trace.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-970082032, $changed, -1, "com.nhn.android.calendar.core.mobile.designsystem.component.topbar.ComposableSingletons$TopBarKt.lambda-2.<anonymous> (TopBar.kt:119)");
            }
            TopBarKt.TopBar(TopBarType.Modal, new UiText.DynamicString("반복"), null, false, 0L, CalendarIcons.INSTANCE.getTopbarCloseIcon(), null, false, CalendarIcons.INSTANCE.getTopbarCompleteIcon(), null, false, null, null, $composer, 6, 0, 7900);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        $composer.skipToGroupEnd();
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        // The second argument is boxed and is unboxed through Number; a value of another type
        // would fail the cast.
        renderModalTopBar((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
