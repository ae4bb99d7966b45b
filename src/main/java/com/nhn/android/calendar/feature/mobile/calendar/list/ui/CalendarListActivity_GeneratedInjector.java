/*
 * Entry point installed in the activity component. Hilt_CalendarListActivity casts its component
 * to this type and calls injectActivity to fill the activity's fields.
 */
package com.nhn.android.calendar.feature.mobile.calendar.list.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CalendarListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CalendarListActivity_GeneratedInjector {
  void injectActivity(CalendarListActivity activity);
}
