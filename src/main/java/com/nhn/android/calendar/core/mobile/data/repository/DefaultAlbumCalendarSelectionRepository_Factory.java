/*
 * Dagger factory producing DefaultAlbumCalendarSelectionRepository from an AlbumPreference and a
 * coroutine dispatcher, with the dispatcher carrying the IoDispatcher qualifier recorded in the
 * metadata. Providers are stored at construction and read only when get() runs, so nothing is
 * resolved until an instance is requested. newInstance then passes both values to the repository
 * constructor.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.datastore.AlbumPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class DefaultAlbumCalendarSelectionRepository_Factory implements Factory<DefaultAlbumCalendarSelectionRepository> {
  private final Provider<AlbumPreference> albumPreferenceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DefaultAlbumCalendarSelectionRepository_Factory(
      Provider<AlbumPreference> albumPreferenceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.albumPreferenceProvider = albumPreferenceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DefaultAlbumCalendarSelectionRepository get() {
    // The preference comes first and the dispatcher second here, matching the constructor; each
    // call creates a new repository.
    return newInstance(albumPreferenceProvider.get(), dispatcherProvider.get());
  }

  public static DefaultAlbumCalendarSelectionRepository_Factory create(
      Provider<AlbumPreference> albumPreferenceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DefaultAlbumCalendarSelectionRepository_Factory(albumPreferenceProvider, dispatcherProvider);
  }

  public static DefaultAlbumCalendarSelectionRepository_Factory create(
      javax.inject.Provider<AlbumPreference> albumPreferenceProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Both javax.inject providers are converted with Providers.asDaggerProvider, so the stored
    // fields keep the Dagger Provider type.
    return new DefaultAlbumCalendarSelectionRepository_Factory(Providers.asDaggerProvider(albumPreferenceProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static DefaultAlbumCalendarSelectionRepository newInstance(
      AlbumPreference albumPreference, CoroutineDispatcher dispatcher) {
    // Can also be called directly with concrete values, skipping the providers.
    return new DefaultAlbumCalendarSelectionRepository(albumPreference, dispatcher);
  }
}
