/*
 * Entry point that Hilt installs in ActivityComponent. Hilt_DiaryCalendarDetailActivity.inject
 * casts its component to this interface and calls injectActivity to fill the activity's injected
 * members.
 */
package com.nhn.android.calendar.feature.mobile.diary.calendar.detail.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DiaryCalendarDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DiaryCalendarDetailActivity_GeneratedInjector {
  void injectActivity(DiaryCalendarDetailActivity diaryCalendarDetailActivity);
}
