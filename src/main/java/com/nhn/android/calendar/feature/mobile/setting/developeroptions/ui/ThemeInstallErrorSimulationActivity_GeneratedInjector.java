/*
 * Declares a Hilt entry point installed in the activity component. Calling inject with a
 * ThemeInstallErrorSimulationActivity asks that component to fill the activity's injected members.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ThemeInstallErrorSimulationActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ThemeInstallErrorSimulationActivity_GeneratedInjector {
  /**
   * Fills the given activity's injected members.
   */
  void inject(ThemeInstallErrorSimulationActivity themeInstallErrorSimulationActivity);
}
