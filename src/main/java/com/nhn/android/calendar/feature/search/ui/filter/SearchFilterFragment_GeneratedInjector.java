package com.nhn.android.calendar.feature.search.ui.filter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the fragment component. Hilt_SearchFilterFragment casts the generated
 * component to this type.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SearchFilterFragment.class
)
@GeneratedEntryPoint
public interface SearchFilterFragment_GeneratedInjector {
  void injectSearchFilterFragment(SearchFilterFragment arg0);
}
