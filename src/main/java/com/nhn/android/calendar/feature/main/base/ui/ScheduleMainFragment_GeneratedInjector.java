/*
 * Lets the fragment-level component inject a ScheduleMainFragment.
 * Hilt_ScheduleMainFragment.injectMembers casts the component to this interface and calls
 * injectScheduleMainFragment.
 */
package com.nhn.android.calendar.feature.main.base.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ScheduleMainFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ScheduleMainFragment_GeneratedInjector {
  void injectScheduleMainFragment(ScheduleMainFragment scheduleMainFragment);
}
