/*
 * Holds the string tags that UI tests use to find the attach sheet, its date row and date picker,
 * its list, and its target, new event and diary rows.
 */
package com.nhn.android.calendar.feature.mobile.album.attach.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(
   parameters = 1
)
public final class AlbumAttachTestTags {
   public static final int $stable = 0;
   @NotNull
   public static final AlbumAttachTestTags INSTANCE = new AlbumAttachTestTags();
   @NotNull
   public static final String sheetTag = "album_attach_sheet";
   @NotNull
   public static final String dateTag = "album_attach_date";
   @NotNull
   public static final String datePickerTag = "album_attach_date_picker";
   @NotNull
   public static final String listTag = "album_attach_list";
   @NotNull
   public static final String targetTag = "album_attach_target";
   /**
    * These two tags use the album_attachmodal_ prefix rather than album_attach_, so test lookups
    * must match the exact strings.
    */
   @NotNull
   public static final String newEventTag = "album_attachmodal_newevent";
   @NotNull
   public static final String diaryTag = "album_attachmodal_diary";

   private AlbumAttachTestTags() {
   }
}
