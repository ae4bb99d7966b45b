/*
 * Hilt entry point installed in the fragment component; the component implements
 * injectTimeViewFragment to fill that fragment's injected fields.
 */
package com.nhn.android.calendar.feature.main.day.ui.time;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TimeViewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TimeViewFragment_GeneratedInjector {
  void injectTimeViewFragment(TimeViewFragment timeViewFragment);
}
