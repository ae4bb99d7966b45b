/*
 * Hilt entry point in the activity component that lets the activity base class inject a
 * NetworkErrorSimulationActivity.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NetworkErrorSimulationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NetworkErrorSimulationActivity_GeneratedInjector {
  /**
   * Called by Hilt_NetworkErrorSimulationActivity.inject after the component is cast.
   */
  void inject(NetworkErrorSimulationActivity networkErrorSimulationActivity);
}
