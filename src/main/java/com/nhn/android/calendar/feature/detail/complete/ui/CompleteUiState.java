/*
 * Immutable value for the complete control's UI, with checked, write, enabled, text enabled and
 * visible flags plus a color id. equals, hashCode and toString each use all six fields, so two
 * states with the same fields are equal and hash alike. copy and copy$default build a changed
 * state and leave this one untouched, which lets observers compare old and new states by value.
 */
package com.nhn.android.calendar.feature.detail.complete.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(
   parameters = 1
)
public final class CompleteUiState {
   /**
    * Stability flag read by Compose; every field is a final primitive, so instances never change
    * after construction.
    */
   public static final int $stable = 0;
   private final boolean isChecked;
   private final boolean isWrite;
   private final boolean isEnabled;
   private final boolean isTextEnabled;
   private final boolean isVisible;
   /**
    * An opaque int; nothing in this class checks its range or resolves it.
    */
   private final int colorId;

   public CompleteUiState(boolean isChecked, boolean isWrite, boolean isEnabled, boolean isTextEnabled, boolean isVisible, int colorId) {
      this.isChecked = isChecked;
      this.isWrite = isWrite;
      this.isEnabled = isEnabled;
      this.isTextEnabled = isTextEnabled;
      this.isVisible = isVisible;
      this.colorId = colorId;
   }

   /**
    * componentN accessors return the fields in constructor order, one through six, for
    * destructuring.
    */
   public final boolean component1() {
      return this.isChecked;
   }

   public final boolean component2() {
      return this.isWrite;
   }

   public final boolean component3() {
      return this.isEnabled;
   }

   public final boolean component4() {
      return this.isTextEnabled;
   }

   public final boolean component5() {
      return this.isVisible;
   }

   public final int component6() {
      return this.colorId;
   }

   public final boolean isChecked() {
      return this.isChecked;
   }

   public final boolean isWrite() {
      return this.isWrite;
   }

   public final boolean isEnabled() {
      return this.isEnabled;
   }

   public final boolean isTextEnabled() {
      return this.isTextEnabled;
   }

   public final boolean isVisible() {
      return this.isVisible;
   }

   public final int getColorId() {
      return this.colorId;
   }

   @NotNull
   public final CompleteUiState copy(boolean isChecked, boolean isWrite, boolean isEnabled, boolean isTextEnabled, boolean isVisible, int colorId) {
      return new CompleteUiState(isChecked, isWrite, isEnabled, isTextEnabled, isVisible, colorId);
   }

   /**
    * Copy with defaulted arguments: each set bit of mask marks an omitted parameter, which then
    * takes the value from state; bit 1 is isChecked, 2 isWrite, 4 isEnabled, 8 isTextEnabled, 16
    * isVisible and 32 colorId, and marker is never read.
    */
   public static CompleteUiState copy$default(CompleteUiState state, boolean isChecked, boolean isWrite, boolean isEnabled, boolean isTextEnabled, boolean isVisible, int colorId, int mask, Object marker) {
      if ((mask & 1) != 0) {
         isChecked = state.isChecked;
      }

      if ((mask & 2) != 0) {
         isWrite = state.isWrite;
      }

      if ((mask & 4) != 0) {
         isEnabled = state.isEnabled;
      }

      if ((mask & 8) != 0) {
         isTextEnabled = state.isTextEnabled;
      }

      if ((mask & 16) != 0) {
         isVisible = state.isVisible;
      }

      if ((mask & 32) != 0) {
         colorId = state.colorId;
      }

      // Example: mask 62 sets every bit but 1, so copy$default(s, true, false, false, false,
      // false, 0, 62, null) keeps all of s except isChecked, which becomes true.
      return state.copy(isChecked, isWrite, isEnabled, isTextEnabled, isVisible, colorId);
   }

   @Override
   @NotNull
   public String toString() {
      return "CompleteUiState(isChecked=" + this.isChecked + ", isWrite=" + this.isWrite + ", isEnabled=" + this.isEnabled + ", isTextEnabled=" + this.isTextEnabled + ", isVisible=" + this.isVisible + ", colorId=" + this.colorId + ")";
   }

   @Override
   public int hashCode() {
      int result = Boolean.hashCode(this.isChecked);
      // Folds the fields in declaration order with the usual multiplier 31, so the hash depends on
      // every field that equals compares.
      result = ((((result * 31 + Boolean.hashCode(this.isWrite)) * 31 + Boolean.hashCode(this.isEnabled)) * 31 + Boolean.hashCode(this.isTextEnabled)) * 31 + Boolean.hashCode(this.isVisible)) * 31 + Integer.hashCode(this.colorId);
      return result;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      // The same reference falls straight through to true; otherwise a non-CompleteUiState or the
      // first differing field returns false.
      if (this != other) {
         if (!(other instanceof CompleteUiState)) {
            return false;
         }

         CompleteUiState state = (CompleteUiState)other;
         if (this.isChecked != state.isChecked) {
            return false;
         }

         if (this.isWrite != state.isWrite) {
            return false;
         }

         if (this.isEnabled != state.isEnabled) {
            return false;
         }

         if (this.isTextEnabled != state.isTextEnabled) {
            return false;
         }

         if (this.isVisible != state.isVisible) {
            return false;
         }

         if (this.colorId != state.colorId) {
            return false;
         }
      }

      return true;
   }
}
