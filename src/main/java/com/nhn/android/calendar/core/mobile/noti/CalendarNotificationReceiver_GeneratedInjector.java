/*
 * Declares the entry point, installed in the singleton component, that the receiver base class
 * casts the application component to so it can fill a CalendarNotificationReceiver's injected
 * fields.
 */
package com.nhn.android.calendar.core.mobile.noti;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CalendarNotificationReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface CalendarNotificationReceiver_GeneratedInjector {
  void injectReceiver(CalendarNotificationReceiver broadcastReceiver);
}
