/*
 * Hilt entry point, installed in the activity component, through which a WriteTimetableActivity
 * instance receives its injected members.
 */
package com.nhn.android.calendar.feature.write.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WriteTimetableActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WriteTimetableActivity_GeneratedInjector {
  /**
   * The component's implementation of this method runs the activity's members injector on the
   * given instance.
   */
  void injectWriteTimetableActivity(WriteTimetableActivity writeTimetableActivity);
}
