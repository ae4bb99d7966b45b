/*
 * Entry point in the FragmentComponent through which Hilt_ShareFragment.injectMembers fills the
 * injected fields of a ShareFragment.
 */
package com.nhn.android.calendar.feature.detail.share.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ShareFragment.class
)
public interface ShareFragment_GeneratedInjector {
  void injectFragment(ShareFragment shareFragment);
}
