/*
 * Dagger factory that builds a GetStickerUseCase from a StickerRepository and a
 * CoroutineDispatcher. Each get() call asks both providers for a value and hands them to
 * newInstance, so whether instances are shared depends on how those providers are bound. The two
 * create overloads take either javax.inject or Dagger providers, and the javax ones are adapted
 * with Providers.asDaggerProvider first.
 */
package com.nhn.android.calendar.core.mobile.domain.sticker.usecase;

import com.nhn.android.calendar.core.mobile.domain.sticker.StickerRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier metadata records that the dispatcher dependency is the one bound under the
 * IoDispatcher qualifier, not an unqualified dispatcher.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GetStickerUseCase_Factory implements Factory<GetStickerUseCase> {
  private final Provider<StickerRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetStickerUseCase_Factory(Provider<StickerRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetStickerUseCase get() {
    // Java evaluates arguments left to right, so the repository provider is called before the
    // dispatcher provider, matching the constructor's parameter order.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetStickerUseCase_Factory create(
      javax.inject.Provider<StickerRepository> repositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetStickerUseCase_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static GetStickerUseCase_Factory create(
      Provider<StickerRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetStickerUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  // Used by get() and callable on its own to build the use case without any providers.
  public static GetStickerUseCase newInstance(StickerRepository repository,
      CoroutineDispatcher dispatcher) {
    return new GetStickerUseCase(repository, dispatcher);
  }
}
