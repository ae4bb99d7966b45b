/*
 * Hilt wrapper that installs ScheduleWriteSchemeEntryLatchEntryPoint into the singleton component,
 * marking that interface as its originating element.
 */
package com.nhn.android.calendar.common.urlscheme;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = ScheduleWriteSchemeEntryLatchEntryPoint.class)
public interface HiltWrapper_ScheduleWriteSchemeEntryLatchEntryPoint extends ScheduleWriteSchemeEntryLatchEntryPoint {
}
