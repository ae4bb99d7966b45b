/*
 * Dagger factory for GetDefaultRepeatEndDatetimeUseCase, whose only dependency is a coroutine
 * dispatcher. get() asks the stored provider for a dispatcher and builds a new use case with it on
 * every call.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The dispatcher dependency carries the DefaultDispatcher qualifier, so the graph must bind a
 * CoroutineDispatcher under that qualifier for this factory.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.DefaultDispatcher")
@DaggerGenerated
public final class GetDefaultRepeatEndDatetimeUseCase_Factory implements Factory<GetDefaultRepeatEndDatetimeUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetDefaultRepeatEndDatetimeUseCase_Factory(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetDefaultRepeatEndDatetimeUseCase get() {
    return newInstance(dispatcherProvider.get());
  }

  public static GetDefaultRepeatEndDatetimeUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetDefaultRepeatEndDatetimeUseCase_Factory(dispatcherProvider);
  }

  /**
   * Wraps a javax.inject provider so the stored field is always a Dagger Provider.
   */
  public static GetDefaultRepeatEndDatetimeUseCase_Factory createFromJavax(
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetDefaultRepeatEndDatetimeUseCase_Factory(Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Static constructor path used when a dispatcher is already in hand, bypassing the provider.
   */
  public static GetDefaultRepeatEndDatetimeUseCase newInstance(CoroutineDispatcher dispatcher) {
    return new GetDefaultRepeatEndDatetimeUseCase(dispatcher);
  }
}
