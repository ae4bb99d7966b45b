/*
 * Entry point installed in the fragment component; Hilt_HabitDetailFragment casts its component to
 * this type and calls injectHabitDetailFragment once to fill the fragment's dependencies.
 */
package com.nhn.android.calendar.feature.mobile.habit.detail.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HabitDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HabitDetailFragment_GeneratedInjector {
  void injectHabitDetailFragment(HabitDetailFragment habitDetailFragment);
}
