/*
 * Hilt installs this entry point in FragmentComponent. injectMembers casts the fragment's
 * component to this interface and calls injectFragment to fill PlaceSearchFragment's injected
 * members on attach.
 */
package com.nhn.android.calendar.feature.detail.place.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// Entry point used to inject PlaceSearchFragment.
@OriginatingElement(
    topLevelClass = PlaceSearchFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PlaceSearchFragment_GeneratedInjector {
  void injectFragment(PlaceSearchFragment placeSearchFragment);
}
