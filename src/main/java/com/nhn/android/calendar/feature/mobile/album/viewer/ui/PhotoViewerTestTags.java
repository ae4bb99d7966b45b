/*
 * Holds the string tags that UI tests use to find the album viewer's attached content, close
 * control, date and download control. The private constructor leaves one shared instance.
 */
package com.nhn.android.calendar.feature.mobile.album.viewer.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(
   parameters = 1
)
public final class PhotoViewerTestTags {
   @NotNull
   public static final String attachedContentTag = "album_viewer_attached_content";
   @NotNull
   public static final String closeTag = "album_viewer_close";
   @NotNull
   public static final String dateTag = "album_viewer_date";
   @NotNull
   public static final PhotoViewerTestTags instance = new PhotoViewerTestTags();
   @NotNull
   public static final String downloadTag = "album_viewer_download";
   public static final int stable = 0;

   private PhotoViewerTestTags() {
   }
}
