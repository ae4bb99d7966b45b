/*
 * Hilt entry point installed in ActivityComponent whose injectActivity method takes a
 * DiaryHomeActivity so its injected members can be filled in.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.common.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
  topLevelClass = DiaryHomeActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface DiaryHomeActivity_GeneratedInjector {
  void injectActivity(DiaryHomeActivity diaryHomeActivity);
}
