/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * TimetableFragment receives its injected fields.
 */
package com.nhn.android.calendar.feature.mobile.timetable.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TimetableFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TimetableFragment_GeneratedInjector {
  void injectFragment(TimetableFragment timetableFragment);
}
