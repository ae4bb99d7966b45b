/*
 * Declares the injection entry point installed in the fragment component, which lets a
 * CalendarParticipateDialogFragment ask its component to fill its injected fields.
 */
package com.nhn.android.calendar.feature.calendar.dialog.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CalendarParticipateDialogFragment.class
)
public interface CalendarParticipateDialogFragment_GeneratedInjector {
  void inject(CalendarParticipateDialogFragment calendarParticipateDialogFragment);
}
