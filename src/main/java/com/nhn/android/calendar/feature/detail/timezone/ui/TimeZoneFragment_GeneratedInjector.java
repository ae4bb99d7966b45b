/*
 * Declares the entry point, installed in Hilt's FragmentComponent, through which
 * Hilt_TimeZoneFragment.injectMembers fills in a TimeZoneFragment's injected members.
 */
package com.nhn.android.calendar.feature.detail.timezone.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = TimeZoneFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TimeZoneFragment_GeneratedInjector {
    void injectTimeZoneFragment(TimeZoneFragment timeZoneFragment);
}
