/*
 * Entry point in the fragment component with one method that injects SearchResultFragment's
 * members. Hilt_SearchResultFragment.injectMembers casts its component to this interface and calls
 * that method.
 */
package com.nhn.android.calendar.feature.search.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SearchResultFragment.class
)
@GeneratedEntryPoint
public interface SearchResultFragment_GeneratedInjector {
  void injectSearchResultFragment(SearchResultFragment arg0);
}
