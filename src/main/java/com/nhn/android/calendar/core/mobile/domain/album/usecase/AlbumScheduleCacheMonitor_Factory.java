/*
 * Dagger factory that builds AlbumScheduleCacheMonitor from a single AlbumScheduleStore
 * dependency. Both create overloads wrap their provider and return the factory, and get() resolves
 * the store and hands it to newInstance.
 */
package com.nhn.android.calendar.core.mobile.domain.album.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlbumScheduleCacheMonitor_Factory implements Factory<AlbumScheduleCacheMonitor> {
  /**
   * Resolved afresh on every get(), so whether monitors share a store depends on how the component
   * scopes AlbumScheduleStore.
   */
  private final Provider<AlbumScheduleStore> scheduleStoreProvider;

  public AlbumScheduleCacheMonitor_Factory(Provider<AlbumScheduleStore> scheduleStoreProvider) {
    this.scheduleStoreProvider = scheduleStoreProvider;
  }

  @Override
  public AlbumScheduleCacheMonitor get() {
    // Each call builds a new monitor; this factory keeps no cached instance.
    return newInstance(scheduleStoreProvider.get());
  }

  public static AlbumScheduleCacheMonitor_Factory create(
      Provider<AlbumScheduleStore> scheduleStoreProvider) {
    return new AlbumScheduleCacheMonitor_Factory(scheduleStoreProvider);
  }

  public static AlbumScheduleCacheMonitor_Factory create(
      javax.inject.Provider<AlbumScheduleStore> scheduleStoreProvider) {
    // javax.inject providers are adapted with Providers.asDaggerProvider, so both overloads end in
    // the same constructor.
    return new AlbumScheduleCacheMonitor_Factory(Providers.asDaggerProvider(scheduleStoreProvider));
  }

  public static AlbumScheduleCacheMonitor newInstance(AlbumScheduleStore scheduleStore) {
    return new AlbumScheduleCacheMonitor(scheduleStore);
  }
}
