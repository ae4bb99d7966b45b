/*
 * Entry point installed in the fragment component; Hilt_HabitPreviewFragment casts its component
 * to this type and calls injectHabitPreviewFragment once to fill the fragment's dependencies.
 */
package com.nhn.android.calendar.feature.mobile.habit.detail.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HabitPreviewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HabitPreviewFragment_GeneratedInjector {
  void injectHabitPreviewFragment(HabitPreviewFragment habitPreviewFragment);
}
