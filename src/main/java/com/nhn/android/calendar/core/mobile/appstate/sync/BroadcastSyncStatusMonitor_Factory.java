/*
 * Builds BroadcastSyncStatusMonitor instances from a supplied Context provider. get() pulls a
 * Context from the provider on each call and passes it to newInstance, so every call yields a new
 * monitor. create and createFromJavax only wrap the provider; the latter first adapts a
 * javax.inject provider with Providers.asDaggerProvider.
 */
package com.nhn.android.calendar.core.mobile.appstate.sync;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BroadcastSyncStatusMonitor_Factory implements Factory<BroadcastSyncStatusMonitor> {
  /**
   * Held as a provider rather than a Context, so the context is fetched lazily at each get().
   */
  private final Provider<Context> contextProvider;

  public BroadcastSyncStatusMonitor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BroadcastSyncStatusMonitor get() {
    return newInstance(contextProvider.get());
  }

  public static BroadcastSyncStatusMonitor_Factory create(Provider<Context> contextProvider) {
    return new BroadcastSyncStatusMonitor_Factory(contextProvider);
  }

  public static BroadcastSyncStatusMonitor_Factory createFromJavax(
      javax.inject.Provider<Context> contextProvider) {
    return new BroadcastSyncStatusMonitor_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static BroadcastSyncStatusMonitor newInstance(Context context) {
    return new BroadcastSyncStatusMonitor(context);
  }
}
