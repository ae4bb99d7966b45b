/*
 * Entry point installed in Hilt's fragment component. Hilt_FABDialogFragment casts its component
 * to this interface and calls injectFragment to fill the dialog's injected fields.
 */
package com.nhn.android.calendar.feature.main.fab.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FABDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FABDialogFragment_GeneratedInjector {
  void injectFragment(FABDialogFragment fabDialogFragment);
}
