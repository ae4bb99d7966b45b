/*
 * Creates GetAnniversaryRepeatDataUseCase instances that take a CoroutineDispatcher. Unlike the
 * other dispatcher-based factories in this package, its qualifier metadata names the IoDispatcher
 * binding. The factory stores the provider, and each get() fetches a dispatcher and passes it to
 * newInstance, which calls the constructor; the static create methods accept a Dagger provider or
 * a javax.inject provider.
 */
package com.nhn.android.calendar.domain.repeat;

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
public final class GetAnniversaryRepeatDataUseCase_Factory implements Factory<GetAnniversaryRepeatDataUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetAnniversaryRepeatDataUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetAnniversaryRepeatDataUseCase get() {
    // Builds a new use case per call, with the dispatcher fetched from the provider at that
    // moment.
    return newInstance(dispatcherProvider.get());
  }

  public static GetAnniversaryRepeatDataUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetAnniversaryRepeatDataUseCase_Factory(dispatcherProvider);
  }

  public static GetAnniversaryRepeatDataUseCase_Factory createFromJavaxProvider(
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Adapts the javax.inject provider so that it fits the constructor's Dagger Provider
    // parameter.
    return new GetAnniversaryRepeatDataUseCase_Factory(Providers.asDaggerProvider(dispatcherProvider));
  }

  public static GetAnniversaryRepeatDataUseCase newInstance(CoroutineDispatcher dispatcher) {
    return new GetAnniversaryRepeatDataUseCase(dispatcher);
  }
}
