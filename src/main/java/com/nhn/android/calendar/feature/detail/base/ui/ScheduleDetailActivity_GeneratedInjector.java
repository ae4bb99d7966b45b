/*
 * Hilt entry point installed in the activity component; Hilt_ScheduleDetailActivity casts the
 * generated component to this type and calls injectActivity to fill the activity's fields.
 */
package com.nhn.android.calendar.feature.detail.base.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ScheduleDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ScheduleDetailActivity_GeneratedInjector {
  void injectActivity(ScheduleDetailActivity scheduleDetailActivity);
}
