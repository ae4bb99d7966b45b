/*
 * Produces ReloadAlbumSchedulesUseCase instances from an AlbumScheduleStore provider, the same
 * store type that the month loading and base month factories here take. The provider is stored at
 * construction and called only in get(), which passes the store to newInstance. create and
 * createFromJavax differ only in accepting a Dagger or a javax.inject provider.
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
public final class ReloadAlbumSchedulesUseCase_Factory implements Factory<ReloadAlbumSchedulesUseCase> {
  /**
   * Held unresolved; the store is requested anew on each get().
   */
  private final Provider<AlbumScheduleStore> storeProvider;

  public ReloadAlbumSchedulesUseCase_Factory(Provider<AlbumScheduleStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ReloadAlbumSchedulesUseCase get() {
    // Constructs a new use case per call.
    return newInstance(storeProvider.get());
  }

  public static ReloadAlbumSchedulesUseCase_Factory createFromJavax(
      javax.inject.Provider<AlbumScheduleStore> storeProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider.
    return new ReloadAlbumSchedulesUseCase_Factory(Providers.asDaggerProvider(storeProvider));
  }

  public static ReloadAlbumSchedulesUseCase_Factory create(
      Provider<AlbumScheduleStore> storeProvider) {
    return new ReloadAlbumSchedulesUseCase_Factory(storeProvider);
  }

  public static ReloadAlbumSchedulesUseCase newInstance(AlbumScheduleStore store) {
    return new ReloadAlbumSchedulesUseCase(store);
  }
}
