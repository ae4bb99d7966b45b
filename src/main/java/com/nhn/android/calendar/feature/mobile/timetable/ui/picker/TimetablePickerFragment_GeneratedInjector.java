/*
 * Hilt entry point installed in the fragment component; Hilt_TimetablePickerFragment casts its
 * component to this type and calls inject to fill the fragment's fields.
 */
package com.nhn.android.calendar.feature.mobile.timetable.ui.picker;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TimetablePickerFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface TimetablePickerFragment_GeneratedInjector {
  void inject(TimetablePickerFragment timetablePickerFragment);
}
