/*
 * Hilt entry point installed in the fragment component; the component implements
 * injectTimeViewPageFragment to fill that page fragment's injected fields.
 */
package com.nhn.android.calendar.feature.main.day.ui.time;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TimeViewPageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TimeViewPageFragment_GeneratedInjector {
  void injectTimeViewPageFragment(TimeViewPageFragment timeViewPageFragment);
}
