package com.nhn.android.calendar.feature.search.ui.filter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the fragment component. Hilt_SearchCalendarFilterFragment casts the generated
 * component to this type.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SearchCalendarFilterFragment.class
)
@GeneratedEntryPoint
public interface SearchCalendarFilterFragment_GeneratedInjector {
  void injectSearchCalendarFilterFragment(SearchCalendarFilterFragment arg0);
}
