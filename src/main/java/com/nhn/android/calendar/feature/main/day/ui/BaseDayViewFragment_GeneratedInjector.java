/*
 * Declares the Hilt entry point, installed in the fragment component, whose inject method fills
 * the injected members of a BaseDayViewFragment. Hilt_BaseDayViewFragment calls it at most once
 * per instance.
 */
package com.nhn.android.calendar.feature.main.day.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BaseDayViewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BaseDayViewFragment_GeneratedInjector {
  void inject(BaseDayViewFragment baseDayViewFragment);
}
