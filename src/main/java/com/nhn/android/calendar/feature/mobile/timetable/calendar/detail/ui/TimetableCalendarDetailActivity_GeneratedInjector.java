/*
 * Entry point installed in the activity component. The component implements it, and
 * Hilt_TimetableCalendarDetailActivity casts its component to this type and calls inject to fill
 * in the activity's injected members.
 */
package com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TimetableCalendarDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TimetableCalendarDetailActivity_GeneratedInjector {
  void inject(TimetableCalendarDetailActivity hiltInternalUnsafeParam);
}
