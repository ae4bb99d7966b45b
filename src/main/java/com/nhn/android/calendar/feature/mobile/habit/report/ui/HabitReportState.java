/*
 * Names the five states of the habit report screen: loading, load failed, loaded, removing and
 * removed. getEntries returns them in declaration order from a list built once at class load.
 */
package com.nhn.android.calendar.feature.mobile.habit.report.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum HabitReportState {
   LOADING,
   LOAD_FAILED,
   LOADED,
   REMOVING,
   REMOVED;

   @NotNull
   private static final EnumEntries<HabitReportState> entries;

   @NotNull
   public static EnumEntries<HabitReportState> getEntries() {
      return entries;
   }

   static {
      entries = EnumEntriesKt.enumEntries(values());
   }
}
