/*
 * Hilt entry point installed in the fragment component whose one method fills a ColorFragment's
 * injected members; Hilt_ColorFragment calls it from injectMembers.
 */
package com.nhn.android.calendar.feature.detail.color.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ColorFragment.class
)
@GeneratedEntryPoint
public interface ColorFragment_GeneratedInjector {
  void injectColorFragment(ColorFragment colorFragment);
}
