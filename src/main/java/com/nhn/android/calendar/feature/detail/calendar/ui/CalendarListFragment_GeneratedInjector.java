/*
 * Declares the entry point installed in the FragmentComponent. The fragment's component is cast to
 * this interface, and injectCalendarListFragment fills the fragment's injected members.
 */
package com.nhn.android.calendar.feature.detail.calendar.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CalendarListFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface CalendarListFragment_GeneratedInjector {
  void injectCalendarListFragment(CalendarListFragment calendarListFragment);
}
