/*
 * Builds the MediaStore query pieces for device photos taken within a time window: the projection,
 * a selection with its arguments, and the sort order. The selection and the argument array branch
 * on the same SDK levels, so both must come from one device to keep placeholders and arguments in
 * step. On API 30 and above, a photo must carry at least one of three EXIF exposure columns. Below
 * API 30, screenshots are excluded by folder instead.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class DevicePhotoQueryKt {
   @NotNull
   private static final String screenshotBucketName = "Screenshots";

   @NotNull
   public static final String[] getQueryProjection() {
      List projection = CollectionsKt.createListBuilder();
      projection.add("_id");
      projection.add("datetaken");
      projection.add("_display_name");
      // is_favorite is requested only from API 30, the same level at which the selection switches
      // to the EXIF clause.
      if (Build.VERSION.SDK_INT >= 30) {
         projection.add("is_favorite");
      }

      return (String[])CollectionsKt.build(projection).toArray(new String[0]);
   }

   @NotNull
   public static final String buildDateTakenSelection() {
      StringBuilder baseBuilder = new StringBuilder();
      baseBuilder.append("datetaken");
      // The window is half-open: a photo taken exactly at endMillis is left out, so back-to-back
      // windows do not overlap.
      baseBuilder.append(" >= ?");
      baseBuilder.append(" AND ");
      baseBuilder.append("datetaken");
      baseBuilder.append(" < ?");
      String baseSelection = baseBuilder.toString();
      String selection;
      if (Build.VERSION.SDK_INT >= 30) {
         StringBuilder exifBuilder = new StringBuilder();
         exifBuilder.append(baseSelection);
         exifBuilder.append(" AND ");
         exifBuilder.append(getExifPresenceClause());
         selection = exifBuilder.toString();
      } else {
         StringBuilder screenshotBuilder = new StringBuilder();
         screenshotBuilder.append(baseSelection);
         screenshotBuilder.append(" AND ");
         screenshotBuilder.append(selectScreenshotFilter().getSelection());
         selection = screenshotBuilder.toString();
      }

      return selection;
   }

   @NotNull
   public static final String[] buildDateTakenSelectionArgs(long startMillis, long endMillis) {
      List args = CollectionsKt.createListBuilder();
      args.add(String.valueOf(startMillis));
      args.add(String.valueOf(endMillis));
      if (Build.VERSION.SDK_INT < 30) {
         args.addAll(selectScreenshotFilter().getSelectionArgs());
      }

      return (String[])CollectionsKt.build(args).toArray(new String[0]);
   }

   @NotNull
   public static final String getSortOrder() {
      // Rows with equal datetaken are ordered by _id descending, so the order stays stable.
      return "datetaken DESC, _id DESC";
   }

   @RequiresApi(30)
   private static final String getExifPresenceClause() {
      return "(" + "f_number" + " IS NOT NULL OR " + "exposure_time" + " IS NOT NULL OR iso IS NOT NULL)";
   }

   @RequiresApi(29)
   private static final ScreenshotFilter createRelativePathScreenshotFilter() {
      StringBuilder pathBuilder = new StringBuilder();
      pathBuilder.append("relative_path");
      // The two patterns exclude a Screenshots folder nested at any depth, such as
      // "Pictures/Screenshots/", as well as one at the top level.
      pathBuilder.append(" NOT GLOB ? AND ");
      pathBuilder.append("relative_path");
      pathBuilder.append(" NOT GLOB ?");
      return new ScreenshotFilter(pathBuilder.toString(), CollectionsKt.listOf(new String[]{"*/Screenshots/*", "Screenshots/*"}));
   }

   private static final ScreenshotFilter createLegacyScreenshotFilter() {
      return new ScreenshotFilter("bucket_display_name != ?", CollectionsKt.listOf("Screenshots"));
   }

   private static final ScreenshotFilter selectScreenshotFilter() {
      return Build.VERSION.SDK_INT >= 29 ? createRelativePathScreenshotFilter() : createLegacyScreenshotFilter();
   }
}
