/*
 * Declares the entry point, installed in the activity component, that
 * Hilt_NotificationIntentActivity casts its component to so it can inject a
 * NotificationIntentActivity.
 */
package com.nhn.android.calendar.core.mobile.noti;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotificationIntentActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NotificationIntentActivity_GeneratedInjector {
  void injectActivity(NotificationIntentActivity notificationIntentActivity);
}
