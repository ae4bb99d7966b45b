/*
 * Defines the content-type markers for rows in the album attach list: Diary, NewSchedule and
 * Target. Each is a stateless singleton that reports a fixed label and routes contentType through
 * DefaultImpls to the LazyListItemContentType default. Equality is by class and each hash code is
 * constant, so any two markers of the same kind compare equal and hash alike.
 */
package com.nhn.android.calendar.feature.mobile.album.attach.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.ui.compose.LazyListItemContentType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Package-private, so only code in this package can refer to or add row kinds.
 */
interface AlbumAttachItemType extends LazyListItemContentType {

   @StabilityInferred(
      parameters = 1
   )
   public static final class Diary implements AlbumAttachItemType {
      public static final int $stable = 0;
      @NotNull
      public static final AlbumAttachItemType.Diary INSTANCE = new AlbumAttachItemType.Diary();
      /**
       * Each marker's label is a different string, so the three kinds can be told apart by label
       * alone.
       */
      @NotNull
      private static final String label = "AlbumAttachDiary";

      private Diary() {
      }

      @Override
      @NotNull
      public String getLabel() {
         return label;
      }

      @Override
      @NotNull
      public Object contentType(@Nullable Object item) {
         return AlbumAttachItemType.DefaultImpls.contentType(this, item);
      }

      /**
       * Equality checks only the class, not identity, so any Diary object equals INSTANCE. The
       * private constructor normally leaves INSTANCE as the only one.
       */
      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof AlbumAttachItemType.Diary)) {
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         return 1540231068;
      }

      @Override
      @NotNull
      public String toString() {
         return "Diary";
      }
   }

   @StabilityInferred(
      parameters = 1
   )
   public static final class NewSchedule implements AlbumAttachItemType {
      public static final int $stable = 0;
      @NotNull
      public static final AlbumAttachItemType.NewSchedule INSTANCE = new AlbumAttachItemType.NewSchedule();
      @NotNull
      private static final String label = "AlbumAttachNewSchedule";

      private NewSchedule() {
      }

      @Override
      @NotNull
      public String getLabel() {
         return label;
      }

      @Override
      @NotNull
      public Object contentType(@Nullable Object item) {
         return AlbumAttachItemType.DefaultImpls.contentType(this, item);
      }

      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         }
         // Uses the same class-only equality as Diary, so a Diary or Target never equals a
         // NewSchedule.
         if (!(other instanceof AlbumAttachItemType.NewSchedule)) {
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         return -672750224;
      }

      @Override
      @NotNull
      public String toString() {
         return "NewSchedule";
      }
   }

   @StabilityInferred(
      parameters = 1
   )
   public static final class Target implements AlbumAttachItemType {
      public static final int $stable = 0;
      @NotNull
      public static final AlbumAttachItemType.Target INSTANCE = new AlbumAttachItemType.Target();
      @NotNull
      private static final String label = "AlbumAttachTarget";

      private Target() {
      }

      @Override
      @NotNull
      public String getLabel() {
         return label;
      }

      @Override
      @NotNull
      public Object contentType(@Nullable Object item) {
         return AlbumAttachItemType.DefaultImpls.contentType(this, item);
      }

      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof AlbumAttachItemType.Target)) {
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         // Fixed for the class, and different from the values the other two markers return.
         return 953696472;
      }

      @Override
      @NotNull
      public String toString() {
         return "Target";
      }
   }

   /**
    * Static bridge that lets each marker reuse the interface's default contentType, passing itself
    * as the type argument.
    */
   public static final class DefaultImpls {
      @NotNull
      public static Object contentType(@NotNull AlbumAttachItemType type, @Nullable Object item) {
         // Passes the marker and the list item unchanged to the LazyListItemContentType default,
         // so all three markers share one content-type rule.
         return LazyListItemContentType.DefaultImpls.contentType(type, item);
      }
   }
}
