/*
 * Declares the single entry point through which the fragment component injects a
 * MonthComposeFragment; Hilt_MonthComposeFragment casts its component to this type and calls
 * injectFragment.
 */
package com.nhn.android.calendar.feature.month.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MonthComposeFragment.class
)
@GeneratedEntryPoint
public interface MonthComposeFragment_GeneratedInjector {
  void injectFragment(MonthComposeFragment monthComposeFragment);
}
