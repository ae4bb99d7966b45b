/*
 * Turns a file picker item's creation timestamp into a LocalDateTime, returning null when the
 * timestamp is zero or negative.
 */
package com.nhn.android.calendar.feature.mobile.album.attach.logic;

import com.nhn.android.calendar.core.datetime.support.LocalDateTimeSupport;
import com.nhn.android.calendar.feature.mobile.file.FilePickerItem;

import java.time.LocalDateTime;

public final class AlbumAttachViewModelKt {
   /**
    * Callers receive null whenever the item has no positive creation timestamp, so they must
    * handle a null result.
    */
   public static final LocalDateTime toLocalDateTime(FilePickerItem item) {
      return timestampToLocalDateTime(item);
   }

   // A non-positive timestamp means no creation time is known.
   private static final LocalDateTime timestampToLocalDateTime(FilePickerItem item) {
      Number timestamp = item.getCreationTimestampValue();
      if (timestamp.longValue() <= 0L) {
         timestamp = null;
      }
      // For example, a timestamp of 0 or -5 yields null, while any positive value is passed to
      // LocalDateTimeSupport.of as a long.
      return timestamp != null ? LocalDateTimeSupport.of(timestamp.longValue()) : null;
   }
}
