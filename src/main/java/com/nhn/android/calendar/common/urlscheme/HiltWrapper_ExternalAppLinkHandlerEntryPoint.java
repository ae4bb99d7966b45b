/*
 * Hilt wrapper that installs ExternalAppLinkHandlerEntryPoint into the singleton component.
 * OriginatingElement links it to its source interface.
 */
package com.nhn.android.calendar.common.urlscheme;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = ExternalAppLinkHandlerEntryPoint.class)
public interface HiltWrapper_ExternalAppLinkHandlerEntryPoint extends ExternalAppLinkHandlerEntryPoint {
}
