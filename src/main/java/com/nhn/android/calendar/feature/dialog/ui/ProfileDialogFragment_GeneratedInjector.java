/*
 * Entry point that the fragment component implements; Hilt_ProfileDialogFragment casts its
 * component to this type and calls inject once per attach.
 */
package com.nhn.android.calendar.feature.dialog.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ProfileDialogFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface ProfileDialogFragment_GeneratedInjector {
    void inject(ProfileDialogFragment profileDialogFragment);
}
