/*
 * Declares the entry point through which the activity component injects DiaryDetailActivity;
 * Hilt_DiaryDetailActivity casts its component to this interface and calls the single method once
 * per activity instance.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DiaryDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface DiaryDetailActivity_GeneratedInjector {
  void injectDiaryDetailActivity(DiaryDetailActivity diaryDetailActivity);
}
