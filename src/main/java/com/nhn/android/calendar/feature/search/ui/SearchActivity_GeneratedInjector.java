/*
 * Entry point in the activity component with one method that injects SearchActivity's members.
 * Hilt_SearchActivity casts its component to this interface and calls that method.
 */
package com.nhn.android.calendar.feature.search.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SearchActivity.class
)
@GeneratedEntryPoint
public interface SearchActivity_GeneratedInjector {
  void injectSearchActivity(SearchActivity arg0);
}
