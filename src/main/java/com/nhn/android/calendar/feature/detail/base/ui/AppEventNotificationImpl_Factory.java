/*
 * Dagger factory that builds an AppEventNotificationImpl from two providers, one for a Context and
 * one for a WidgetBroadcastManager. The static create methods wrap the providers, get pulls a
 * value from each provider, and newInstance does the construction. The factory keeps no instance,
 * so each get call returns a new object.
 */
package com.nhn.android.calendar.feature.detail.base.ui;

import android.content.Context;

import com.nhn.android.calendar.core.mobile.widget.core.WidgetBroadcastManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppEventNotificationImpl_Factory implements Factory<AppEventNotificationImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<WidgetBroadcastManager> widgetBroadcastManagerProvider;

  public AppEventNotificationImpl_Factory(Provider<Context> contextProvider,
      Provider<WidgetBroadcastManager> widgetBroadcastManagerProvider) {
    this.contextProvider = contextProvider;
    this.widgetBroadcastManagerProvider = widgetBroadcastManagerProvider;
  }

  @Override
  public AppEventNotificationImpl get() {
    // Both providers are queried on every call, in constructor argument order, and nothing is
    // cached here.
    return newInstance(contextProvider.get(), widgetBroadcastManagerProvider.get());
  }

  public static AppEventNotificationImpl_Factory create(Provider<Context> contextProvider,
      Provider<WidgetBroadcastManager> widgetBroadcastManagerProvider) {
    return new AppEventNotificationImpl_Factory(contextProvider, widgetBroadcastManagerProvider);
  }

  public static AppEventNotificationImpl_Factory createWithJavaxProviders(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<WidgetBroadcastManager> widgetBroadcastManagerProvider) {
    // The javax.inject providers are adapted to Dagger's Provider type, so both creation paths
    // reach the same constructor.
    return new AppEventNotificationImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(widgetBroadcastManagerProvider));
  }

  public static AppEventNotificationImpl newInstance(Context context,
      WidgetBroadcastManager widgetBroadcastManager) {
    return new AppEventNotificationImpl(context, widgetBroadcastManager);
  }
}
