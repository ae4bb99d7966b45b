/*
 * Implements DiaryImageSelectTracker by forwarding each photo selection report, with its three
 * counts unchanged, to ImageFileLayoutKt.sendSelectPhotoNds. It has no fields, so the instance
 * carries no state between calls.
 */
package com.nhn.android.calendar.feature.common.di;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.feature.file.ui.ImageFileLayoutKt;
import com.nhn.android.calendar.feature.mobile.diary.home.DiaryImageSelectTracker;

import javax.inject.Inject;

@StabilityInferred(
   parameters = 1
)
public final class DefaultDiaryImageSelectTracker implements DiaryImageSelectTracker {
   public static final int $stable = 0;

   @Inject
   public DefaultDiaryImageSelectTracker() {
   }

   @Override
   public void trackSelection(int rawSelectedCnt, int rawMaxSelectionCnt, int selectionCountAtBtnClicked) {
      ImageFileLayoutKt.sendSelectPhotoNds(rawSelectedCnt, rawMaxSelectionCnt, selectionCountAtBtnClicked);
   }
}
