/*
 * A Hilt entry point installed in the activity component. Hilt_HabitCalendarDetailActivity casts
 * its component to this type and calls injectHabitCalendarDetailActivity to fill the activity's
 * injected members.
 */
package com.nhn.android.calendar.feature.mobile.habit.calendar.detail.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = HabitCalendarDetailActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface HabitCalendarDetailActivity_GeneratedInjector {
    void injectHabitCalendarDetailActivity(HabitCalendarDetailActivity habitCalendarDetailActivity);
}
