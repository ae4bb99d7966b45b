/*
 * Entry point installed in the fragment component; Hilt_ReminderFragment casts its component to
 * this interface and calls inject to fill ReminderFragment's fields.
 */
package com.nhn.android.calendar.feature.detail.reminder.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ReminderFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReminderFragment_GeneratedInjector {
    void inject(ReminderFragment fragment);
}
