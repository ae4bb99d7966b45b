/*
 * Declares the entry point the singleton component implements, so the application base class can
 * cast that component and have it inject a CalendarApplication.
 */
package com.nhn.android.calendar;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CalendarApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface CalendarApplication_GeneratedInjector {
  void injectCalendarApplication(CalendarApplication calendarApplication);
}
