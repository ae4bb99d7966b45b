/*
 * Entry point installed in the activity component; Hilt_HabitActivity casts its component to this
 * type and calls injectHabitActivity once to fill HabitActivity's dependencies.
 */
package com.nhn.android.calendar.feature.mobile.habit.detail.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HabitActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface HabitActivity_GeneratedInjector {
  void injectHabitActivity(HabitActivity habitActivity);
}
