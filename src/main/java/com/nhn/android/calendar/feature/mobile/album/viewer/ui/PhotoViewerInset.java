/*
 * Two fixed sets of Dp paddings for the photo viewer, each with a content start inset, a content
 * end inset and a top-bar edge inset. getEntries exposes both constants in declaration order,
 * COMPACT then MEDIUM_EXPANDED.
 */
package com.nhn.android.calendar.feature.mobile.album.viewer.ui;

import androidx.compose.ui.unit.Dp;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PhotoViewerInset {
   COMPACT(Dp.h(20), Dp.h(0), Dp.h(6)),
   MEDIUM_EXPANDED(Dp.h(36), Dp.h(16), Dp.h(22));

   private static final EnumEntries<PhotoViewerInset> entries;
   private final float contentEnd;
   private final float contentStart;
   private final float topBarEdge;

   static {
      entries = EnumEntriesKt.enumEntries(values());
   }

   /**
    * Arguments run start, end, top bar, which differs from the field order, so COMPACT gets start
    * 20, end 0 and top bar 6.
    */
   private PhotoViewerInset(float contentStart, float contentEnd, float topBarEdge) {
      this.contentStart = contentStart;
      this.contentEnd = contentEnd;
      this.topBarEdge = topBarEdge;
   }

   @NotNull
   public static EnumEntries<PhotoViewerInset> getEntries() {
      return entries;
   }

   public final float getContentEnd_D9Ej5fM() {
      return this.contentEnd;
   }

   public final float getContentStart_D9Ej5fM() {
      return this.contentStart;
   }

   public final float getTopBarEdge_D9Ej5fM() {
      return this.topBarEdge;
   }
}
