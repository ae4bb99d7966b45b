/*
 * Declares the Hilt entry point that the fragment component implements, so the fragment base class
 * can cast that component and request field injection into HabitTemplateFragment.
 */
package com.nhn.android.calendar.feature.mobile.habit.template.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HabitTemplateFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface HabitTemplateFragment_GeneratedInjector {
  void injectHabitTemplateFragment(HabitTemplateFragment habitTemplateFragment);
}
