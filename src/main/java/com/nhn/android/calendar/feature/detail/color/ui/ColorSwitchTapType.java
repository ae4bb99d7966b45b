/*
 * Which color view is active, LIST or PALETTE, plus a NOT_INITIALIZED value; getEntries returns
 * the constants as an EnumEntries list.
 */
package com.nhn.android.calendar.feature.detail.color.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ColorSwitchTapType {
   NOT_INITIALIZED,
   LIST,
   PALETTE;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<ColorSwitchTapType> getEntries() {
      return $ENTRIES;
   }
}
