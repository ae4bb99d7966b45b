/*
 * Hilt entry point installed in the fragment component whose inject method fills
 * DualViewMainFragment's injected members; Hilt_DualViewMainFragment casts the component to it.
 */
package com.nhn.android.calendar.feature.main.dual.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = DualViewMainFragment.class
)
public interface DualViewMainFragment_GeneratedInjector {
  void inject(DualViewMainFragment dualViewMainFragment);
}
