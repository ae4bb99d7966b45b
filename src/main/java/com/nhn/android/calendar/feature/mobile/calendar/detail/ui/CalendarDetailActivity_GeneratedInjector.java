/*
 * Entry point through which the activity's Hilt component injects CalendarDetailActivity's
 * members; Hilt_CalendarDetailActivity casts its component to this type inside inject().
 */
package com.nhn.android.calendar.feature.mobile.calendar.detail.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CalendarDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CalendarDetailActivity_GeneratedInjector {
  void injectCalendarDetailActivity(CalendarDetailActivity calendarDetailActivity);
}
