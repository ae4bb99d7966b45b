/*
 * Hilt entry point installed in the fragment component. Hilt_ScheduleCoachMarkFragment casts its
 * component to this interface and calls the method below to fill the fragment's injected fields.
 */
package com.nhn.android.calendar.feature.mobile.coachmark.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ScheduleCoachMarkFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@SuppressWarnings({
    "unchecked",
    "cast"
})
public interface ScheduleCoachMarkFragment_GeneratedInjector {
  void injectScheduleCoachMarkFragment(ScheduleCoachMarkFragment scheduleCoachMarkFragment);
}
