/*
 * Hilt entry point installed in the fragment component. Hilt_RepeatEndFragment casts its component
 * to this interface and calls its single method to fill RepeatEndFragment's injected fields.
 */
package com.nhn.android.calendar.feature.detail.repeat.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RepeatEndFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RepeatEndFragment_GeneratedInjector {
  void injectRepeatEndFragment(RepeatEndFragment repeatEndFragment);
}
