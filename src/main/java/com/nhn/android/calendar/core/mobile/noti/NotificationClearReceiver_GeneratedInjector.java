/*
 * Declares the singleton-component entry point that Hilt_NotificationClearReceiver casts the
 * application component to so it can inject a NotificationClearReceiver.
 */
package com.nhn.android.calendar.core.mobile.noti;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotificationClearReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface NotificationClearReceiver_GeneratedInjector {
  void injectReceiver(NotificationClearReceiver broadcastReceiver);
}
