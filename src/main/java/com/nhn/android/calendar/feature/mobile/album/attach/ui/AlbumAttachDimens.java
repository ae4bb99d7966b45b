/*
 * Holds the fixed spacing values for the album attach sheet as a singleton. Each value is computed
 * once in the static initializer and exposed through read-only getters.
 */
package com.nhn.android.calendar.feature.mobile.album.attach.ui;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.unit.Dp;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(
   parameters = 1
)
public final class AlbumAttachDimens {
   public static final int $stable = 0;
   @NotNull
   public static final AlbumAttachDimens INSTANCE = new AlbumAttachDimens();
   private static final float horizontalPadding;
   private static final float itemSpacing;
   private static final float smallSpacing;
   private static final float sectionSpacing;
   private static final float sheetPadding;

   static {
      // This shared 20 feeds both horizontalPadding and itemSpacing, so changing it moves both
      // values together. The other three values use their own literals: 8, 12 and 16.
      float padding = 20;
      horizontalPadding = Dp.h(padding);
      itemSpacing = Dp.h(padding);
      smallSpacing = Dp.h(8);
      sectionSpacing = Dp.h(12);
      sheetPadding = Dp.h(16);
   }

   private AlbumAttachDimens() {
   }

   public final float getHorizontalPadding() {
      return horizontalPadding;
   }

   public final float getItemSpacing() {
      return itemSpacing;
   }

   public final float getSmallSpacing() {
      return smallSpacing;
   }

   public final float getSectionSpacing() {
      return sectionSpacing;
   }

   public final float getSheetPadding() {
      return sheetPadding;
   }
}
