/*
 * Writes the widgetBroadcastManager field of a WidgetBroadcastMulticaster from a provider held by
 * this injector. create and createFromJavaxProvider both build an injector; the latter first
 * adapts a javax.inject provider. injectMembers asks the provider for a value on every call and
 * stores it.
 */
package com.nhn.android.calendar.ui.widget;

import com.nhn.android.calendar.core.mobile.widget.core.WidgetBroadcastManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WidgetBroadcastMulticaster_MembersInjector implements MembersInjector<WidgetBroadcastMulticaster> {
  private final Provider<WidgetBroadcastManager> widgetBroadcastManagerProvider;

  public WidgetBroadcastMulticaster_MembersInjector(
      Provider<WidgetBroadcastManager> widgetBroadcastManagerProvider) {
    this.widgetBroadcastManagerProvider = widgetBroadcastManagerProvider;
  }

  public static MembersInjector<WidgetBroadcastMulticaster> create(
      Provider<WidgetBroadcastManager> widgetBroadcastManagerProvider) {
    return new WidgetBroadcastMulticaster_MembersInjector(widgetBroadcastManagerProvider);
  }

  public static MembersInjector<WidgetBroadcastMulticaster> createFromJavaxProvider(
      javax.inject.Provider<WidgetBroadcastManager> widgetBroadcastManagerProvider) {
    return new WidgetBroadcastMulticaster_MembersInjector(Providers.asDaggerProvider(widgetBroadcastManagerProvider));
  }

  @Override
  public void injectMembers(WidgetBroadcastMulticaster instance) {
    // Whether each call yields a new manager or a shared one depends on the provider's binding
    // scope.
    injectWidgetBroadcastManager(instance, widgetBroadcastManagerProvider.get());
  }

  @InjectedFieldSignature("com.nhn.android.calendar.ui.widget.WidgetBroadcastMulticaster.widgetBroadcastManager")
  public static void injectWidgetBroadcastManager(WidgetBroadcastMulticaster instance,
      WidgetBroadcastManager widgetBroadcastManager) {
    // Direct field write, so the field must be visible within this package, not private.
    instance.widgetBroadcastManager = widgetBroadcastManager;
  }
}
