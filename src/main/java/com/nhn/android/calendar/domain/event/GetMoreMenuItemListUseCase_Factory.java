/*
 * Builds GetMoreMenuItemListUseCase objects for Dagger from a single CoroutineDispatcher provider.
 * The @QualifierMetadata entry ties that provider to the DefaultDispatcher qualifier, not the
 * IoDispatcher used by GetEventUpdateDataUseCase_Factory. get() reads the provider and hands the
 * value to newInstance; nothing is cached, so each call yields a new use case.
 */
package com.nhn.android.calendar.domain.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.DefaultDispatcher")
@DaggerGenerated
public final class GetMoreMenuItemListUseCase_Factory implements Factory<GetMoreMenuItemListUseCase> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public GetMoreMenuItemListUseCase_Factory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public GetMoreMenuItemListUseCase get() {
    return newInstance(coroutineDispatcherProvider.get());
  }

  public static GetMoreMenuItemListUseCase_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new GetMoreMenuItemListUseCase_Factory(coroutineDispatcherProvider);
  }

  /**
   * Wraps the javax.inject provider with Providers.asDaggerProvider, so the factory stores only
   * Dagger providers.
   */
  public static GetMoreMenuItemListUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new GetMoreMenuItemListUseCase_Factory(Providers.asDaggerProvider(coroutineDispatcherProvider));
  }

  public static GetMoreMenuItemListUseCase newInstance(CoroutineDispatcher coroutineDispatcher) {
    return new GetMoreMenuItemListUseCase(coroutineDispatcher);
  }
}
