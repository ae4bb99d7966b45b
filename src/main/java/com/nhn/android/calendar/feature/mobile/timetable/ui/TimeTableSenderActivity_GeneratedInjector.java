/*
 * Declares the Hilt entry point, installed in the activity component, through which a
 * TimeTableSenderActivity receives its injected fields.
 */
package com.nhn.android.calendar.feature.mobile.timetable.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TimeTableSenderActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TimeTableSenderActivity_GeneratedInjector {
  void injectActivity(TimeTableSenderActivity timeTableSenderActivity);
}
