/*
 * Supplies DefaultCalDavEventManager objects, each built around a SyncEventManager read from the
 * injected provider at get() time. Every get() constructs a new manager. create and
 * createFromJavax differ only in the provider type they accept; the javax one is wrapped with
 * Providers.asDaggerProvider.
 */
package com.nhn.android.calendar.core.mobile.caldav;

import com.nhn.android.calendar.legacy.event.sync.SyncEventManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultCalDavEventManager_Factory implements Factory<DefaultCalDavEventManager> {
  private final Provider<SyncEventManager> syncEventManagerProvider;

  public DefaultCalDavEventManager_Factory(Provider<SyncEventManager> syncEventManagerProvider) {
    this.syncEventManagerProvider = syncEventManagerProvider;
  }

  @Override
  public DefaultCalDavEventManager get() {
    return newInstance(syncEventManagerProvider.get());
  }

  public static DefaultCalDavEventManager_Factory create(
      Provider<SyncEventManager> syncEventManagerProvider) {
    return new DefaultCalDavEventManager_Factory(syncEventManagerProvider);
  }

  public static DefaultCalDavEventManager_Factory createFromJavax(
      javax.inject.Provider<SyncEventManager> syncEventManagerProvider) {
    return new DefaultCalDavEventManager_Factory(Providers.asDaggerProvider(syncEventManagerProvider));
  }

  /**
   * The direct construction path used by get(). It can also be used when a SyncEventManager is
   * already at hand.
   */
  public static DefaultCalDavEventManager newInstance(SyncEventManager syncEventManager) {
    return new DefaultCalDavEventManager(syncEventManager);
  }
}
