/*
 * Entry point exposed by the activity component so that an AIScheduleWriteActivity can have its
 * members injected; Hilt_AIScheduleWriteActivity calls injectActivity through it.
 */
package com.nhn.android.calendar.feature.mobile.ai.write;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AIScheduleWriteActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AIScheduleWriteActivity_GeneratedInjector {
  void injectActivity(AIScheduleWriteActivity aIScheduleWriteActivity);
}
