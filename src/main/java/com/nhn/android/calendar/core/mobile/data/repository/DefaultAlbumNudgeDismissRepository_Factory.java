/*
 * Dagger factory that wires an AlbumNudgeDismissPreference and an IO-qualified coroutine
 * dispatcher into DefaultAlbumNudgeDismissRepository. The constructor only keeps the two
 * providers. get() resolves them in declaration order and forwards the values to newInstance, the
 * one place the repository constructor is invoked.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.datastore.AlbumNudgeDismissPreference;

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
public final class DefaultAlbumNudgeDismissRepository_Factory implements Factory<DefaultAlbumNudgeDismissRepository> {
  private final Provider<AlbumNudgeDismissPreference> preferenceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DefaultAlbumNudgeDismissRepository_Factory(
      Provider<AlbumNudgeDismissPreference> preferenceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.preferenceProvider = preferenceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DefaultAlbumNudgeDismissRepository get() {
    // Dependencies are looked up on each call rather than cached, and every call produces a new
    // repository.
    return newInstance(preferenceProvider.get(), dispatcherProvider.get());
  }

  public static DefaultAlbumNudgeDismissRepository_Factory create(
      Provider<AlbumNudgeDismissPreference> preferenceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DefaultAlbumNudgeDismissRepository_Factory(preferenceProvider, dispatcherProvider);
  }

  public static DefaultAlbumNudgeDismissRepository_Factory create(
      javax.inject.Provider<AlbumNudgeDismissPreference> preferenceProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // This overload wraps each javax.inject argument with Providers.asDaggerProvider, yielding the
    // same factory as the Dagger overload.
    return new DefaultAlbumNudgeDismissRepository_Factory(Providers.asDaggerProvider(preferenceProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static DefaultAlbumNudgeDismissRepository newInstance(
      AlbumNudgeDismissPreference preference, CoroutineDispatcher dispatcher) {
    // The argument order, preference then dispatcher, must stay aligned with the repository
    // constructor.
    return new DefaultAlbumNudgeDismissRepository(preference, dispatcher);
  }
}
