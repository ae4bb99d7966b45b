/*
 * Hilt entry point installed in ActivityComponent. Hilt_DiaryHomeActivity casts its component to
 * this interface and calls injectDiaryHomeActivity to fill the activity's injected members.
 */
package com.nhn.android.calendar.feature.diary.home.common.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = DiaryHomeActivity.class)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface DiaryHomeActivity_GeneratedInjector {
    void injectDiaryHomeActivity(DiaryHomeActivity diaryHomeActivity);
}
