/*
 * Hilt entry point in the fragment component. Hilt_RecommendEventFragment.injectMembers casts the
 * component to it and calls injectFragment to fill the fragment's fields.
 */
package com.nhn.android.calendar.feature.detail.recommend.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RecommendEventFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface RecommendEventFragment_GeneratedInjector {
  void injectFragment(RecommendEventFragment recommendEventFragment);
}
