/*
 * Entry point installed in the fragment component whose inject call fills MonthComposeFragment's
 * members; Hilt_MonthComposeFragment reaches it by casting its generated component.
 */
package com.nhn.android.calendar.feature.mobile.month.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MonthComposeFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface MonthComposeFragment_GeneratedInjector {
    void inject(MonthComposeFragment monthComposeFragment);
}
