/*
 * Hilt entry point installed in the singleton component, carrying WidgetThemeEntryPoint's accessor
 * so the widget theme repository can be fetched from that component.
 */
package com.nhn.android.calendar.ui.widget.imagecalendar;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn({SingletonComponent.class})
@OriginatingElement(topLevelClass = WidgetThemeEntryPoint.class)
public interface HiltWrapper_WidgetThemeEntryPoint extends WidgetThemeEntryPoint {
}
