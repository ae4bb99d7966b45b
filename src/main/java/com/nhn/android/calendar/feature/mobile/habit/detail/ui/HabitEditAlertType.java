/*
 * Lists which parts of a habit an edit alert is about: repeat days, period, or both. Each constant
 * carries the string resource shown as that alert's title.
 */
package com.nhn.android.calendar.feature.mobile.habit.detail.ui;

import androidx.annotation.StringRes;

import com.nhn.android.calendar.feature.mobile.habit.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum HabitEditAlertType {
   /**
    * The title resources do not follow declaration order: REPEAT_DAY uses title 2 and PERIOD uses
    * title 1.
    */
   REPEAT_DAY(R.string.habit_edit_alert_title_2),
   PERIOD(R.string.habit_edit_alert_title_1),
   REPEAT_DAY_AND_PERIOD(R.string.habit_edit_alert_title_3);

   /**
    * Entry list behind getEntries(), built once from values().
    */
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   private final int alertTitleResId;

   private HabitEditAlertType(@StringRes int alertTitleResId) {
      this.alertTitleResId = alertTitleResId;
   }

   public final int getAlertTitleResId() {
      return this.alertTitleResId;
   }

   @NotNull
   public static EnumEntries<HabitEditAlertType> getEntries() {
      return $ENTRIES;
   }
}
