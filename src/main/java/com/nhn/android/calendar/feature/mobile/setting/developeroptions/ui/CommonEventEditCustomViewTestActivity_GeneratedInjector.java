/*
 * Hilt entry point through which the activity component injects
 * CommonEventEditCustomViewTestActivity.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CommonEventEditCustomViewTestActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface CommonEventEditCustomViewTestActivity_GeneratedInjector {
  /**
   * The component implements this method to fill the activity's injected fields.
   */
  void injectActivity(CommonEventEditCustomViewTestActivity activity);
}
