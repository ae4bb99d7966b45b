/*
 * Exposes the DeveloperOptionsEntryPoint methods on the singleton component, so DeveloperOptions
 * can fetch those objects from it directly.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@InstallIn({SingletonComponent.class})
@EntryPoint
@OriginatingElement(
    topLevelClass = DeveloperOptions.class
)
public interface HiltWrapper_DeveloperOptions_DeveloperOptionsEntryPoint extends DeveloperOptions.DeveloperOptionsEntryPoint {
}
