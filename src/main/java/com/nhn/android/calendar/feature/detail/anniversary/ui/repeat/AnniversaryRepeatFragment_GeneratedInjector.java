/*
 * Declares the entry point through which the fragment component injects an
 * AnniversaryRepeatFragment; Hilt_AnniversaryRepeatFragment casts its component to this type.
 */
package com.nhn.android.calendar.feature.detail.anniversary.ui.repeat;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AnniversaryRepeatFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AnniversaryRepeatFragment_GeneratedInjector {
  /**
   * Called at most once per fragment instance, guarded by the injected4 flag.
   */
  void injectFragment(AnniversaryRepeatFragment fragment);
}
