/*
 * Registers the Dependencies interface of ImageCalendarOpenEventSender as a Hilt entry point in
 * the singleton component, so application-wide code can fetch its bindings.
 */
package com.nhn.android.calendar.feature.widget.logic.util;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn({SingletonComponent.class})
@OriginatingElement(
    topLevelClass = ImageCalendarOpenEventSender.class
)
public interface HiltWrapper_ImageCalendarOpenEventSender_Dependencies extends ImageCalendarOpenEventSender.Dependencies {
}
