/*
 * Holds one stateless composable body that draws CalendarSantaTooltip with all defaults, shared
 * through INSTANCE and wrapped as the tooltipContent lambda.
 */
package com.nhn.android.calendar.feature.mobile.santa.promotion.ui.component;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$CalendarSantaTooltipKt$1 implements Function2 {
  public static final ComposableSingletons$CalendarSantaTooltipKt$1 INSTANCE = new ComposableSingletons$CalendarSantaTooltipKt$1();

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  public final void invoke(Composer composer, int changed) {
    // When the low two bits of changed equal 2 and the composer allows skipping, the group is
    // skipped instead of redrawn.
    if ((changed & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        // The trace key is the same number passed to composableLambdaInstance for tooltipContent.
        ComposerKt.traceEventStart(-1981520383, changed, -1,
            "com.nhn.android.calendar.feature.mobile.santa.promotion.ui.component.ComposableSingletons$CalendarSantaTooltipKt.lambda-1.<anonymous> (CalendarSantaTooltip.kt:188)");
      }
      // All three parameters use their defaults (mask 7).
      CalendarSantaTooltipKt.CalendarSantaTooltip(null, null, null, composer, 0, 7);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    // Bridges the untyped Function2 call to the typed overload; changed must be a Number, and Unit
    // is returned since the body yields nothing.
    invoke((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }
}
