/*
 * Declares the Hilt entry point, installed in the fragment component, whose inject method fills a
 * DayViewFragment's fields. Hilt_DayViewFragment calls it at most once per instance.
 */
package com.nhn.android.calendar.feature.main.day.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DayViewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DayViewFragment_GeneratedInjector {
  void inject(DayViewFragment dayViewFragment);
}
