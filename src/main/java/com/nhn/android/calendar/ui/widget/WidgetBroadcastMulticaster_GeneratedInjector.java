/*
 * Entry point installed in the singleton component, through which the receiver's base class
 * injects a WidgetBroadcastMulticaster.
 */
package com.nhn.android.calendar.ui.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WidgetBroadcastMulticaster.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface WidgetBroadcastMulticaster_GeneratedInjector {
  /**
   * Sets the given instance's injected fields from the singleton graph.
   */
  void inject(WidgetBroadcastMulticaster widgetBroadcastMulticaster);
}
