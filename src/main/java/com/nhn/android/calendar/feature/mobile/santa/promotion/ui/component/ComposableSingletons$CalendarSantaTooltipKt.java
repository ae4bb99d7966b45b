/*
 * Exposes one shared composable lambda, tooltipContent, that renders the default tooltip through
 * ComposableSingletons$CalendarSantaTooltipKt$1.
 */
package com.nhn.android.calendar.feature.mobile.santa.promotion.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$CalendarSantaTooltipKt {
  @NotNull
  public static final ComposableSingletons$CalendarSantaTooltipKt INSTANCE = new ComposableSingletons$CalendarSantaTooltipKt();

  /**
   * Built once at class load with key -1981520383 and tracked set to false, so every caller reuses
   * this same lambda instance.
   */
  @NotNull
  public static Function2<Composer, Integer, Unit> tooltipContent =
      (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(
          -1981520383, false, ComposableSingletons$CalendarSantaTooltipKt$1.INSTANCE);

  @NotNull
  public final Function2<Composer, Integer, Unit> getTooltipContent() {
    return tooltipContent;
  }
}
