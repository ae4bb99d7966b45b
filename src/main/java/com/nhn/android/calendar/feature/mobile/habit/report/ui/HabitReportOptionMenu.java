/*
 * Lists the four actions of the habit report option menu, and ties each to the string resource
 * used as its label. The entries list is built once, at class load, from values(). Anything that
 * iterates it therefore sees edit, copy, delete and share-report in declaration order.
 */
package com.nhn.android.calendar.feature.mobile.habit.report.ui;

import androidx.annotation.StringRes;

import com.nhn.android.calendar.feature.mobile.habit.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum HabitReportOptionMenu {
   EDIT(R.string.edit),
   COPY(R.string.copy),
   REMOVE(R.string.delete),
   SHARE_REPORT(R.string.habit_report_share);

   @StringRes
   private final int stringResId;
   @NotNull
   private static final EnumEntries<HabitReportOptionMenu> entries;

   @NotNull
   public static EnumEntries<HabitReportOptionMenu> getEntries() {
      return entries;
   }

   private HabitReportOptionMenu(@StringRes int stringResId) {
      this.stringResId = stringResId;
   }

   public final int getStringResId() {
      return this.stringResId;
   }

   static {
      entries = EnumEntriesKt.enumEntries(values());
   }
}
