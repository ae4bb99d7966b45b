/*
 * Dagger factory that builds a new DefaultSyncEventManager from a Context each time get() runs. No
 * scope is declared, so nothing here reuses an instance between calls.
 */
package com.nhn.android.calendar.legacy.event.sync;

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
public final class DefaultSyncEventManager_Factory implements Factory<DefaultSyncEventManager> {
  private final Provider<Context> contextProvider;

  public DefaultSyncEventManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultSyncEventManager get() {
    // The Context is read from the provider on every call and passed straight to the constructor.
    return newInstance(contextProvider.get());
  }

  public static DefaultSyncEventManager_Factory create(Provider<Context> contextProvider) {
    return new DefaultSyncEventManager_Factory(contextProvider);
  }

  /**
   * Accepts a javax.inject.Provider and adapts it to Dagger's Provider, so it behaves the same as
   * the other create overload.
   */
  public static DefaultSyncEventManager_Factory create(
      javax.inject.Provider<Context> contextProvider) {
    return new DefaultSyncEventManager_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static DefaultSyncEventManager newInstance(Context context) {
    return new DefaultSyncEventManager(context);
  }
}
