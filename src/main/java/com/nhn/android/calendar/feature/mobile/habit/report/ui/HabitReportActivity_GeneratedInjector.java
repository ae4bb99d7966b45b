/*
 * Declares the entry point through which the activity component injects HabitReportActivity;
 * Hilt_HabitReportActivity.inject casts its component to this interface and calls the single
 * method.
 */
package com.nhn.android.calendar.feature.mobile.habit.report.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HabitReportActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface HabitReportActivity_GeneratedInjector {
  void injectHabitReportActivity(HabitReportActivity habitReportActivity);
}
