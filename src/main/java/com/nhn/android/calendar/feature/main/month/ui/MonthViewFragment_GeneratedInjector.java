/*
 * Hilt entry point, installed in the fragment component, through which a MonthViewFragment
 * instance receives its injected members.
 */
package com.nhn.android.calendar.feature.main.month.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = MonthViewFragment.class
)
public interface MonthViewFragment_GeneratedInjector {
  void injectFragment(MonthViewFragment monthViewFragment);
}
