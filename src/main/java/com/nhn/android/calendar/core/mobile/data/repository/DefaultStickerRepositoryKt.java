/*
 * Helpers for MutableWeekSticker that convert it to an immutable WeekSticker, report whether all
 * three slots hold an id, and fill one slot only when it is still unset. Each public function
 * forwards to a private one. Because the fill helpers test for -1, a slot that has been set keeps
 * its first id, and later fills for that slot are ignored.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.model.sticker.WeekSticker;

public final class DefaultStickerRepositoryKt {
   private static final int UNSET_VALUE = -1;
   private static final int VALUE_ONE = 1;
   private static final int VALUE_TWO = 2;
   private static final int VALUE_THREE = 3;

   public static final WeekSticker toWeekSticker(MutableWeekSticker sticker) {
      return buildWeekSticker(sticker);
   }

   public static final boolean isComplete(MutableWeekSticker sticker) {
      return hasAllFields(sticker);
   }

   public static final void fillDateRightPosition(MutableWeekSticker sticker, int stickerId) {
      setDateRightPositionIfUnset(sticker, stickerId);
   }

   public static final void fillLeftTopPosition(MutableWeekSticker sticker, int stickerId) {
      setLeftTopPositionIfUnset(sticker, stickerId);
   }

   public static final void fillRightBottomPosition(MutableWeekSticker sticker, int stickerId) {
      setRightBottomPositionIfUnset(sticker, stickerId);
   }

   private static final WeekSticker buildWeekSticker(MutableWeekSticker sticker) {
      // Passes components 1, 2 and 3 to the WeekSticker constructor in that order, with no
      // completeness check. An incomplete sticker is therefore converted with -1 in its empty
      // slots.
      return new WeekSticker(sticker.component1(), sticker.component2(), sticker.component3());
   }

   // -1 marks a position that has no sticker yet
   private static final boolean hasAllFields(MutableWeekSticker sticker) {
      return sticker.component1() != -1 && sticker.component2() != -1 && sticker.component3() != -1;
   }

   /**
    * Each fill helper checks one component before calling its setter. This one checks component2,
    * the left-top helper checks component3 and the right-bottom helper checks component1.
    */
   private static final void setDateRightPositionIfUnset(MutableWeekSticker sticker, int stickerId) {
      if (sticker.component2() == -1) {
         sticker.setDateRightPositionStickerId(stickerId);
      }

   }

   private static final void setLeftTopPositionIfUnset(MutableWeekSticker sticker, int stickerId) {
      if (sticker.component3() == -1) {
         sticker.setLeftTopPositionStickerId(stickerId);
      }

   }

   private static final void setRightBottomPositionIfUnset(MutableWeekSticker sticker, int stickerId) {
      if (sticker.component1() == -1) {
         sticker.setRightBottomPositionStickerId(stickerId);
      }

   }
}
