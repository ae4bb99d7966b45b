/*
 * Entry point installed in the fragment component; Hilt_MigrationFragment casts its component to
 * this type and calls injectFragment to fill MigrationFragment's injected fields.
 */
package com.nhn.android.calendar.feature.mobile.migration.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = MigrationFragment.class)
public interface MigrationFragment_GeneratedInjector {
    void injectFragment(MigrationFragment fragment);
}
