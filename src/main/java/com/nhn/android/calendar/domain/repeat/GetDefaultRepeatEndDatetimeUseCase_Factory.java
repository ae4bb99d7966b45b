/*
 * Builds GetDefaultRepeatEndDatetimeUseCase for Dagger from a single CoroutineDispatcher provider,
 * which the QualifierMetadata marks as the default dispatcher. create wraps the provider in a new
 * factory. get then takes a dispatcher from it and passes that to newInstance.
 */
package com.nhn.android.calendar.domain.repeat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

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
    // The provider is asked on every call, so whether calls share one dispatcher depends on the
    // provider's binding, not on this factory.
    return newInstance(dispatcherProvider.get());
  }

  public static GetDefaultRepeatEndDatetimeUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetDefaultRepeatEndDatetimeUseCase_Factory(dispatcherProvider);
  }

  public static GetDefaultRepeatEndDatetimeUseCase newInstance(CoroutineDispatcher dispatcher) {
    return new GetDefaultRepeatEndDatetimeUseCase(dispatcher);
  }
}
