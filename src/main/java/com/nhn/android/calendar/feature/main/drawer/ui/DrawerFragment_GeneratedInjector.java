/*
 * Hilt entry point installed in the fragment component; Hilt_DrawerFragment.injectMembers casts
 * its component to this type and calls inject once per fragment.
 */
package com.nhn.android.calendar.feature.main.drawer.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = DrawerFragment.class)
@GeneratedEntryPoint
public interface DrawerFragment_GeneratedInjector {
  void inject(DrawerFragment drawerFragment);
}
