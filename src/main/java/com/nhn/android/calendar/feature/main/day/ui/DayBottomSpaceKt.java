/*
 * Holds the composition local through which composables read a DayBottomSpace value that an
 * ancestor provides.
 */
package com.nhn.android.calendar.feature.main.day.ui;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import org.jetbrains.annotations.NotNull;

public final class DayBottomSpaceKt {
   @NotNull
   private static final ProvidableCompositionLocal<DayBottomSpace> LocalDayBottomSpace = CompositionLocalKt.staticCompositionLocalOf(() -> new DayBottomSpace());

   @NotNull
   public static final ProvidableCompositionLocal<DayBottomSpace> getLocalDayBottomSpace() {
      return LocalDayBottomSpace;
   }
}
